/*
 * Forwards a click on the total area to the order-submit view's total handler. The view is its
 * only state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderTotalClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public OrderTotalClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
		orderView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.onTotalClicked(orderView);
	}
}
