/*
 * Use button handler for an order detail row: it passes the item's couponId to
 * MyCouponActivity.useCoupon, the same call the coupon use makes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

final class OrderUseListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem item;

	OrderUseListener(CouponAdapter couponAdapter, CouponItem item) {
		this.adapter = couponAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.useCoupon(this.adapter.activity, this.item.couponId);
	}
}
