/*
 * Hosts a full-screen album view inside BaseActivity's content area. onCreate takes the screen
 * size as the picture size and keeps the base menu bar as touchLayout, then swaps the content for
 * an AlbumView and hands content touches to an ApiClient. The static getter and setter pairs let
 * other classes read and replace the gallery, adapter, title view, image URLs and touch start
 * point, which this class itself only holds.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.BaseMenuBar;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.ApiClient;

public class AlbumActivity extends BaseActivity {
	private Gallery gallery;
	private String[] imageUrls;
	private AlbumAdapter adapter;
	private TextView titleView;
    /**
     * Coordinates where a touch began, reached only through the static accessors below.
     */
    private float startX, startY;
	// the picture size and the slide menu, which follows the gallery's first picture
	public int imageWidth, imageHeight;
	public BaseMenuBar touchLayout;

	public static float getStartX(AlbumActivity activity) {
		return activity.startX;
	}

	public static float setStartX(AlbumActivity activity, float startX) {
		activity.startX = startX;
		return startX;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}

	public static String[] setImageUrls(AlbumActivity activity, String[] imageUrls) {
		activity.imageUrls = imageUrls;
		return imageUrls;
	}

	public static float getStartY(AlbumActivity activity) {
		return activity.startY;
	}

	public static float setStartY(AlbumActivity activity, float startY) {
		activity.startY = startY;
		return startY;
	}

	public static String[] getImageUrls(AlbumActivity activity) {
		return activity.imageUrls;
	}

	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		try {
			
			super.onCreate(savedInstanceState);
			// These inherited fields are read after super.onCreate, so the base class setup comes
			// first.
			imageWidth = screenWidth;
			imageHeight = screenHeight;
			touchLayout = menuBar;
			
			// Clears the base content area first so the album view is its only child.
			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumView(this, this));
	        contentLayout.setOndispatchTouchEvent(new ApiClient(this));
			
			
		} catch (final Exception e) {

			// Any failure during setup, including one in the base onCreate, closes the activity
			// rather than leaving a half-built screen.
			finish();
		}

	}

	
}
