/*
 * Opens the my orders list through MyOrderTask with an action built here of type 232 and parameter
 * FilterType=3.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class UnpaidOrdersClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    
    public UnpaidOrdersClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    
    /**
     * Works like the all-orders filter but sends FilterType=3 to MyOrderTask.
     */
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.type = 232;
        action.actionParam = "FilterType=3";
        // Asks for page 1 of the list and passes null for the remaining three arguments.
        new MyOrderTask(WeShopDetailPageView.getActivity(view), action, 1, null, null, null).execute();
    }
}
