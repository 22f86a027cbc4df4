/*
 * Delete button handler for an order detail row: it passes the item's couponId to
 * MyCouponActivity.deleteCoupon, the same call the coupon delete makes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

final class OrderDeleteListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem item;

	OrderDeleteListener(CouponAdapter couponAdapter, CouponItem item) {
		this.adapter = couponAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.deleteCoupon(this.adapter.activity, this.item.couponId);
	}
}
