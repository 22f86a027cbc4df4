/*
 * Fetches a new price after the receiver's city changes. It uses the view's current quantity
 * rather than the pending count and posts the response to the view's handler through
 * OrderSubmitPriceUpdater. Exceptions are printed, and nothing is posted.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class PriceRefreshRunnable implements Runnable {
	final ReceiverAddressResultListener owner;

	PriceRefreshRunnable(ReceiverAddressResultListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		try {
			PriceResponse priceResponse = ApiClient.getPrice(WeShopOrderSubmitView.getActivity(owner.orderView), WeShopOrderSubmitView.getBuyItem(owner.orderView).itemKey, WeShopOrderSubmitView.getQuantity(owner.orderView)
					, WeShopOrderSubmitView.getReceiverId(owner.orderView), WeShopOrderSubmitView.getBuyItem(owner.orderView).skuId);
			WeShopOrderSubmitView.getHandler(owner.orderView).post(new OrderSubmitPriceUpdater(this, priceResponse));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
