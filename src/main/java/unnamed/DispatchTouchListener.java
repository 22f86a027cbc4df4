package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch that reaches a LayoutRelative, before its children get it.
 */
public interface DispatchTouchListener {
	void onTouchEvent(MotionEvent event);
}
