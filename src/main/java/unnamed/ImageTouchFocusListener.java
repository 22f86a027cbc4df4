/*
 * Reports every touch to the viewer's panel. On press and release it also gives the touched view
 * focus if it lacks it, and returning false lets the view handle the event too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.ImageViewerActivity;

public final class ImageTouchFocusListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageTouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.panel.onUserTouch();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
			break;
		}
		return false;
	}
}
