package cn.ralrotra.client3473680.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.DispatchTouchListener;

/**
 * The content area of a screen: a RelativeLayout that tells its listener of every touch before its
 * children get it.
 */
public class LayoutRelative extends RelativeLayout {
	private DispatchTouchListener touchListener;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(DispatchTouchListener listener) {
		this.touchListener = listener;
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onTouchEvent(event);
		}
		return super.dispatchTouchEvent(event);
	}
}
