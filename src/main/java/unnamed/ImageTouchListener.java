/*
 * Only notifies the viewer's panel of user activity, then returns false so the touched view still
 * processes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

public final class ImageTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.panel.onUserTouch();
		return false;
	}
}
