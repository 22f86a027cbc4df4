/*
 * Finish-page click handler that runs MyOrderTask with an ActionItem of type 232 and the parameter
 * FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopFinishView;

public final class FilterAllClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    
    public FilterAllClickListener(WeShopFinishView view) {
        this.view = view;
    }
    
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.type = 232;
        action.actionParam = "FilterType=0";
        // The task gets the page's activity, the action, the value 1 and three null arguments.
        new MyOrderTask(WeShopFinishView.getActivity(view), action, 1, null, null, null).execute();
    }
}
