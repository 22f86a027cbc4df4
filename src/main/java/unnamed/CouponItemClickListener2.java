package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

/**
 * Applies the picked coupon from the order's coupon list and recalculates the total shown.
 */
public final class CouponItemClickListener2 implements AdapterView.OnItemClickListener {

	private WeShopOrderSubmitView OrderSubmitView;
	private Dialog dialog;

	public CouponItemClickListener2(WeShopOrderSubmitView OrderSubmitView2, Dialog dialog) {
		this.OrderSubmitView = OrderSubmitView2;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView SrcContainer, View SrcView, int SrcPosition, long SrcId) {
		// Type 1 subtracts the coupon only when the goods subtotal is strictly above its
		// threshold. Freight is always added.
		if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).type == 1) {
			WeShopOrderSubmitView.getCouponText(OrderSubmitView).setText(((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).value.amount
					+ WeShopOrderSubmitView.getActivity(OrderSubmitView).getResources().getString(R.string.y3473680_order_promoted_coupon));
			WeShopOrderSubmitView.getCouponHintView(OrderSubmitView).setVisibility(8);

			// Example: price 30.00 × 2 = 60 > threshold 50, so with value 10 and freight 5 the
			// total is 55. At exactly 50, the coupon is not deducted.
			if (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(OrderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(OrderSubmitView).buyCount > Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).threshold.amount)) {
				WeShopOrderSubmitView.setTotalPrice(OrderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(OrderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(OrderSubmitView).buyCount - Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).value.amount) + WeShopOrderSubmitView.getFreight(OrderSubmitView));
			} else {
				WeShopOrderSubmitView.setTotalPrice(OrderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(OrderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(OrderSubmitView).buyCount + WeShopOrderSubmitView.getFreight(OrderSubmitView));
			}
			WeShopOrderSubmitView.setCouponId(OrderSubmitView, ((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).couponId);
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).type == 3) {
			WeShopOrderSubmitView.getCouponText(OrderSubmitView).setText(((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).value.amount + WeShopOrderSubmitView.getActivity(OrderSubmitView).getResources().getString(R.string.y3473680_order_full_coupon));
			WeShopOrderSubmitView.getCouponHintView(OrderSubmitView).setVisibility(8);
			WeShopOrderSubmitView.setCouponId(OrderSubmitView, ((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).couponId);

			// If the value exceeds subtotal plus freight, the total is clamped to 0. Example:
			// value 80 against 60 + 5 gives 0.
			if (Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).value.amount) > (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(OrderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(OrderSubmitView).buyCount + WeShopOrderSubmitView.getFreight(OrderSubmitView))) {
				WeShopOrderSubmitView.setTotalPrice(OrderSubmitView, 0.0);
			} else {
				WeShopOrderSubmitView.setTotalPrice(OrderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(OrderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(OrderSubmitView).buyCount - Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).value.amount) + WeShopOrderSubmitView.getFreight(OrderSubmitView));
			}
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderInfo(OrderSubmitView).coupons.get(SrcPosition)).type == 0) {
			// Type 0 clears the coupon selection
			WeShopOrderSubmitView.getCouponText(OrderSubmitView).setText(WeShopOrderSubmitView.getActivity(OrderSubmitView).getResources().getString(R.string.y3473680_avaliable_order_coupon));
			WeShopOrderSubmitView.getCouponHintView(OrderSubmitView).setVisibility(0);

			// The hint view is made visible and refilled because types 1 and 3 hide it.
			OrderSubmitView.bindCouponHint(OrderSubmitView.couponData, WeShopOrderSubmitView.getCouponHintView(OrderSubmitView));

			// Without a coupon, the server discount applies instead: 60 − discount + freight.
			WeShopOrderSubmitView.setTotalPrice(OrderSubmitView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(OrderSubmitView).price.amount) * WeShopOrderSubmitView.getBuyItem(OrderSubmitView).buyCount - WeShopOrderSubmitView.getDiscount(OrderSubmitView) + WeShopOrderSubmitView.getFreight(OrderSubmitView));
			// −1 marks "no coupon". OrderSubmitRunnable skips the couponId parameter for it.
			WeShopOrderSubmitView.setCouponId(OrderSubmitView, -1);
		}
		// The dialog is dismissed for every type, including types that change nothing.
		dialog.dismiss();
		// The total is shown with two decimals after the prefix, for example 55 becomes "55.00".
		WeShopOrderSubmitView.getTotalPriceText(OrderSubmitView).setText(WeShopOrderSubmitView.getPricePrefix(OrderSubmitView) + String.format("%.2f", Double.valueOf(WeShopOrderSubmitView.getTotalPrice(OrderSubmitView))));
	}
}
