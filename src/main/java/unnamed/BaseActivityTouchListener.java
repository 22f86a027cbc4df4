/*
 * Forwards every dispatched touch event to the BaseActivity's handleTouch, without passing on the
 * event itself.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3473680.BaseActivity;

public final class BaseActivityTouchListener implements DispatchTouchListener
{
	private BaseActivity activity;
	
	public BaseActivityTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onTouchEvent(MotionEvent event) 
	{
		activity.handleTouch();
	}
}
