/*
 * Applies a price response on the main thread after the quantity dialog's price fetch. On success
 * it stores the response and sets the discount and freight as doubles. Only if the count changed
 * does it also recompute the total, show it with two decimals and commit the pending count to the
 * buy item. On a failed status it shows the status message and leaves the count and prices as they
 * were.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class PriceUpdateRunnable implements Runnable {
	private PriceFetchRunnable owner;
	private PriceResponse priceResult;

	PriceUpdateRunnable(PriceFetchRunnable priceFetchRunnable, PriceResponse priceResponse) {
		owner = priceFetchRunnable;
		priceResult = priceResponse;
	}

	@Override
	public final void run() {
		if (priceResult.status.success) {
			WeShopOrderSubmitView.setPriceResponse(owner.owner.owner.orderView, priceResult);
			// The discount applies only when its count is positive and its amount string is
			// non-empty. Otherwise it is reset to 0, so an earlier discount does not carry over.
			if ((priceResult.discount.count > 0)
					&& (priceResult.discount.price != null)
					&& (priceResult.discount.price.amount != null)
					&& (!priceResult.discount.price.amount.equals("")))
				WeShopOrderSubmitView.setDiscount(owner.owner.owner.orderView,
						Double.parseDouble(priceResult.discount.price.amount));
			else
				WeShopOrderSubmitView.setDiscount(owner.owner.owner.orderView, 0.0);
			// Missing freight, a missing freight price or an empty amount all count as zero
			// freight.
			if ((priceResult.freight == null)
					|| (priceResult.freight.price == null)
					|| (priceResult.freight.price.amount.equals("")))
				WeShopOrderSubmitView.setFreight(owner.owner.owner.orderView, 0.0);
			else
				WeShopOrderSubmitView.setFreight(owner.owner.owner.orderView,
						Double.parseDouble(priceResult.freight.price.amount));

			if (WeShopOrderSubmitView.isCountChanged(owner.owner.owner.orderView)) {
				// The flag is cleared here, so a later response without a new count change will
				// not recompute.
				WeShopOrderSubmitView.setCountChanged(owner.owner.owner.orderView, false);

				// The total is unit price times pending count, minus discount, plus freight. For
				// example, 12.50 × 3 − 5.00 + 8.00 = 40.50, shown as the prefix followed by 40.50.
				WeShopOrderSubmitView.setTotalPrice(owner.owner.owner.orderView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(owner.owner.owner.orderView).price.amount)
						* WeShopOrderSubmitView.getPendingCount(owner.owner.owner.orderView)
						- WeShopOrderSubmitView.getDiscount(owner.owner.owner.orderView)
						+ WeShopOrderSubmitView.getFreight(owner.owner.owner.orderView));
				WeShopOrderSubmitView.getTotalPriceText(owner.owner.owner.orderView).setText(WeShopOrderSubmitView.getPricePrefix(owner.owner.owner.orderView)
						+ String.format("%.2f", Double.valueOf(WeShopOrderSubmitView.getTotalPrice(owner.owner.owner.orderView))));

				// This is the only place the pending count becomes the buy item's count, which the
				// submit request sends.
				WeShopOrderSubmitView.getBuyItem(owner.owner.owner.orderView).buyCount = WeShopOrderSubmitView.getPendingCount(owner.owner.owner.orderView);
				WeShopOrderSubmitView.getCountText(owner.owner.owner.orderView).setText("" + WeShopOrderSubmitView.getPendingCount(owner.owner.owner.orderView));
			}
		} else {
			WeShopOrderSubmitView.showMessage(owner.owner.owner.orderView, WeShopOrderSubmitView.getActivity(owner.owner.owner.orderView), priceResult.status.message);
		}
	}
}
