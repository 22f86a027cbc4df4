/*
 * A click handler for the order submit view that launches the action held in the view's order
 * info, from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderActionClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView submitView;

    public OrderActionClickListener(WeShopOrderSubmitView view) {
        submitView = view;
    }

    @Override
    public final void onClick(View view) {
        // The activity and the order info are both fetched from the view on each click, not stored
        // here.
        ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).action, null);
    }
}
