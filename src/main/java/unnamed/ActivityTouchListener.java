/*
 * Touch listener that tells the activity about every touch on the view by calling handleTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;

public final class ActivityTouchListener implements android.view.View.OnTouchListener {

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }
    
    public final boolean onTouch(View view, MotionEvent motionevent) {
        activity.handleTouch();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    private BaseActivity activity;

}
