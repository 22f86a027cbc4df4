/*
 * Opens the cart when tapped, by running a cart task for the detail view's screen with an action
 * of type 250.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class CartOpenClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    
    public CartOpenClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    
    public final void onClick(View v) {
        // Any failure building or starting the task is only printed, so the tap does nothing more.
        try {
            final ActionItem action = new ActionItem();
            action.type = 250;
            new CartTask(WeShopDetailPageView.getActivity(view), action, 0, null, null, null).execute();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }
}
