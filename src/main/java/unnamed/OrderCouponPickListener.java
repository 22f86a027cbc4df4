/*
 * Applies the coupon picked from the order-submit dialog to the submit view's state. It reads the
 * coupon at the tapped position from the view's order info and the buy item's unit price and
 * count, then updates the coupon text, the hint, the coupon id and the total. Every branch builds
 * on a subtotal of unit price times count plus the view's freight. After any branch, including a
 * coupon type that matches none of them, the dialog closes and the total label is redrawn from the
 * view's stored total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderCouponPickListener implements AdapterView.OnItemClickListener {

	/**
	 * Shared order-submit view whose fields are read and written through its static accessors.
	 */
	private WeShopOrderSubmitView orderSubmitView;
	/**
	 * The coupon picker dialog, dismissed after every pick.
	 */
	private Dialog dialog;

	public OrderCouponPickListener(WeShopOrderSubmitView orderSubmitView, Dialog dialog) {
		this.orderSubmitView = orderSubmitView;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Type 1 deducts its value only when the subtotal strictly exceeds its threshold.
		if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).type == 1) {
			WeShopOrderSubmitView.getCouponText(orderSubmitView).setText(((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).value.amount
					+ WeShopOrderSubmitView.getActivity(orderSubmitView).getResources().getString(R.string.y3473680_order_promoted_coupon));
			WeShopOrderSubmitView.getCouponHintView(orderSubmitView).setVisibility(View.GONE);

			// Example: price "10.00", count 3, threshold "20" gives a 30 subtotal, which is above
			// 20, so the value is deducted; a 20 subtotal would not be. Amounts are parsed with
			// Double.parseDouble, which throws on text that is not a number.
			if (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(orderSubmitView).buyCount > Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).threshold.amount)) {
				// With value "5" and freight 6: 30 - 5 + 6 = 31.
				WeShopOrderSubmitView.setTotalPrice(orderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(orderSubmitView).buyCount - Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).value.amount) + WeShopOrderSubmitView.getFreight(orderSubmitView));
			} else {
				WeShopOrderSubmitView.setTotalPrice(orderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(orderSubmitView).buyCount + WeShopOrderSubmitView.getFreight(orderSubmitView));
			}
			// The id is stored whether or not the threshold was met.
			WeShopOrderSubmitView.setCouponId(orderSubmitView, ((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).couponId);
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).type == 3) {
			WeShopOrderSubmitView.getCouponText(orderSubmitView).setText(((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).value.amount + WeShopOrderSubmitView.getActivity(orderSubmitView).getResources().getString(R.string.y3473680_order_full_coupon));
			WeShopOrderSubmitView.getCouponHintView(orderSubmitView).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(orderSubmitView, ((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).couponId);

			// Type 3 has no threshold; a value above subtotal plus freight floors the total at 0
			// instead of going negative. For example, value 50 against 30 + 6 gives 0.
			if (Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).value.amount) > (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(orderSubmitView).buyCount + WeShopOrderSubmitView.getFreight(orderSubmitView))) {
				WeShopOrderSubmitView.setTotalPrice(orderSubmitView, 0.0);
			} else {
				// Otherwise the value comes off as with type 1, e.g. 30 - 5 + 6 = 31.
				WeShopOrderSubmitView.setTotalPrice(orderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(orderSubmitView).buyCount - Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).value.amount) + WeShopOrderSubmitView.getFreight(orderSubmitView));
			}
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(orderSubmitView).coupons.get(position)).type == 0) {
			// Type 0 clears the coupon selection
			WeShopOrderSubmitView.getCouponText(orderSubmitView).setText(WeShopOrderSubmitView.getActivity(orderSubmitView).getResources().getString(R.string.y3473680_avaliable_order_coupon));
			WeShopOrderSubmitView.getCouponHintView(orderSubmitView).setVisibility(View.VISIBLE);

			// Refills the hint from the view's coupon data now that no coupon is chosen.
			orderSubmitView.bindCouponHint(orderSubmitView.couponData, WeShopOrderSubmitView.getCouponHintView(orderSubmitView));

			// Falls back to the view's own discount in place of a coupon value.
			WeShopOrderSubmitView.setTotalPrice(orderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(orderSubmitView).buyCount - WeShopOrderSubmitView.getDiscount(orderSubmitView) + WeShopOrderSubmitView.getFreight(orderSubmitView));
			// -1 marks that no coupon is chosen.
			WeShopOrderSubmitView.setCouponId(orderSubmitView, -1);
		}
		dialog.dismiss();
		// Two decimals behind the view's price prefix, e.g. 31 becomes "31.00".
		WeShopOrderSubmitView.getTotalPriceText(orderSubmitView).setText(WeShopOrderSubmitView.getPricePrefix(orderSubmitView) + String.format("%.2f", Double.valueOf(WeShopOrderSubmitView.getTotalPrice(orderSubmitView))));
	}
}
