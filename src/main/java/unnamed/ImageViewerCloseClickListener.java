/*
 * Closes the image viewer: a tap on the view it is set on finishes the ImageViewerActivity given
 * to the constructor.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

public final class ImageViewerCloseClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerCloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
