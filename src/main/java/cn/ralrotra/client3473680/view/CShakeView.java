/*
 * Shows a shake page with a hint and a hidden list-item row. bind builds the row and its
 * ShakeViewHolder, creates a ShakeDetector and starts a ShakeController. shake runs a ShakeLoader
 * on a new thread, and the helper classes use setItem, the handler and the other static accessors
 * to hand the result back before showItem fills the row. The detector is stopped when the view
 * leaves the window.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ListItem;
import unnamed.ShakeController;
import unnamed.ShakeDetector;
import unnamed.ShakeLoader;
import unnamed.ShakeViewHolder;

/**
 * The shake page: shaking the phone picks an item of the server's list (SourceID) and shows it; a
 * tap on it runs its action; a failure shows the error dialog.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShakeDetector shakeDetector;
	private ShakeViewHolder holder;
	private View itemView;
	private ListItem item;
	/**
	 * Created with the view, so it posts to the looper of the thread that built it, normally the
	 * UI thread; background work reaches it through getHandler.
	 */
	private final Handler handler = new Handler();

	public CShakeView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		hint.setPadding(0, 40, 0, 40);
		addView(hint);
		itemView = inflate(activity, R.layout.listitem, null);
		itemView.setVisibility(View.GONE);
		addView(itemView);
		holder = new ShakeViewHolder(this);
		holder.image = (ImageView) itemView.findViewById(R.id.listitem_icon);
		holder.title = (TextView) itemView.findViewById(R.id.listitem_title);
		holder.bindClick(itemView);
		shakeDetector = new ShakeDetector(activity, this);
		new ShakeController(this).startShake();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the detector created in bind so shakes are no longer sensed after the view is
		// removed.
		shakeDetector.stop();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.actionItem;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static ListItem getItem(CShakeView view) {
		return view.item;
	}

	public static void setItem(CShakeView view, ListItem item) {
		view.item = item;
	}

	/** A shake asks the server for an item. */
	public static void shake(CShakeView view) {
		new Thread(new ShakeLoader(view)).start();
	}

	/**
	 * Requires item to have been set through setItem; each call makes the row visible and replaces
	 * its title and image.
	 */
	public static void showItem(CShakeView view) {
		view.itemView.setVisibility(View.VISIBLE);
		view.holder.title.setText(Html.fromHtml(view.item.title));
		// The image is a square a fifth of the screen width, used both for the requested URL and
		// the display size: 720 pixels wide gives 144 by 144.
		int size = view.activity.screenWidth / 5;
		view.activity.imageLoader.displayImageWithPlaceholder(view.activity, ApiClient.getImageUrl(view.activity, view.item.imageUrl, size, size), view.holder.image, view.activity.defaultImage, size, size, null, 0);
	}
}
