/*
 * Fetches a price for the count chosen in the quantity dialog, on a thread started by the confirm
 * button. It sends the item key, pending count, receiver and SKU, then posts the response to the
 * view's handler. A failure is only printed, and the shown price stays as it was.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class PriceFetchRunnable implements Runnable {
	final QuantityConfirmClickListener owner;

	PriceFetchRunnable(QuantityConfirmClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		try {
			PriceResponse priceResponse = ApiClient.getPrice(WeShopOrderSubmitView.getActivity(owner.owner.orderView), WeShopOrderSubmitView.getBuyItem(owner.owner.orderView).itemKey
				, WeShopOrderSubmitView.getPendingCount(owner.owner.orderView), WeShopOrderSubmitView.getReceiverId(owner.owner.orderView)
				, WeShopOrderSubmitView.getBuyItem(owner.owner.orderView).skuId);
			WeShopOrderSubmitView.getHandler(owner.owner.orderView).post(new PriceUpdateRunnable(this, priceResponse));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
