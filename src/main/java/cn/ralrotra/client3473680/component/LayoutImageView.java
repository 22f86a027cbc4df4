/*
 * Shows up to three square pictures in a row, each loaded through the activity's image loader at
 * the cell size.
 */
package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3473680.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.ImageItem;

/**
 * A row of pictures (ImageItems, or plain URLs) of a feed entry or a comment, up to three across.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List images) {
		// Old pictures are removed first, so calling this again replaces the row.
		removeAllViews();
		// The cell side is a third of the screen width left after 80dp. Example: a width of
		// 1080px, with 80dp as 240px, gives (1080 - 240) / 3 = 280px.
		int size = (activity.screenWidth - BitmapUtils.dipToPx(activity, 80.0f)) / 3;
		for (int i = 0; i < images.size() && i < 3; i++) {
			Object image = images.get(i);
			// Entries that are not ImageItems use their string value as the URL.
			String url = image instanceof ImageItem ? ((ImageItem) image).url : String.valueOf(image);
			ImageView view = new ImageView(activity);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = BitmapUtils.dipToPx(activity, 4.0f);
			addView(view, params);
			activity.imageLoader.displayImage(activity, unnamed.ApiClient.getImageUrl(activity, url, size, size), view, size, size, null, 0);
		}
	}
}
