/*
 * Each click calls showTab on the stored activity with the index given to the constructor and
 * true, just as ActivityToggleClickListener does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;

public final class ActivityToggleClickListenerB implements android.view.View.OnClickListener {
    public ActivityToggleClickListenerB(BaseActivity activity, int i) {
        this.activity = activity;
        index = i;
    }

    public final void onClick(View view) {
        activity.showTab(index, true);
    }

    private BaseActivity activity;
    private int index;
}
