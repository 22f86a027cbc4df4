/*
 * Runs on the order-submit view's handler to show a submit response's status message. It reaches
 * the view through the submitting runnable and its click listener.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class OrderSubmitResultRunnable implements Runnable {
	private OrderSubmitResponse response;
	private OrderSubmitRunnable owner;

	OrderSubmitResultRunnable(OrderSubmitRunnable runnable, OrderSubmitResponse orderSubmitResponse) {
		owner = runnable;
		response = orderSubmitResponse;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(owner.owner.orderView, WeShopOrderSubmitView.getActivity(owner.owner.orderView), response.status.message);
	}
}
