/*
 * Forwards a click on the coupon entry to the order-submit view's coupon handler. The view is its
 * only state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderCouponClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public OrderCouponClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
		orderView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.onCouponClicked(orderView);
	}
}
