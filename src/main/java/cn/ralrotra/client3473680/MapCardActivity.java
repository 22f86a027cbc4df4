/*
 * Shows the MapInfo passed as "mapitem" under a header layout built with this activity. The views
 * stay private, and static getters and setters let other classes store and read them. loadCard
 * posts a MapCardUpdater on the inherited handler, so the card's views are filled on that
 * handler's thread.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardHeaderLayout;
import unnamed.MapCardUpdater;
import unnamed.MapInfo;

/**
 * The card of a place tapped on the map ("mapitem", a MapInfo): its picture, title, description,
 * address and phone (a tap on the call row dials).
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Null if the intent carries no mapitem extra.
	 */
	private MapInfo card;
	private ImageView imageView;
	/**
	 * These stay null until their setters are called.
	 */
	private TextView nameView, descriptionView, addressView, phoneView;
	private RelativeLayout callLayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.card = (MapInfo) getIntent().getSerializableExtra("mapitem");
		contentLayout.addView(new MapCardHeaderLayout(this, this));
	}

	/** Fills the card's views on the UI thread. */
	public static void loadCard(MapCardActivity activity) {
		activity.handler.post(new MapCardUpdater(activity));
	}

	public static MapInfo getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.screenWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		// The image is half as tall as the screen is wide, for example 1080 pixels wide gives 540
		// pixels tall.
		return activity.screenWidth / 2;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity) {
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view) {
		activity.descriptionView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getCallLayout(MapCardActivity activity) {
		return activity.callLayout;
	}

	public static void setCallLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.callLayout = layout;
	}
}
