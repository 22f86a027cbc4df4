/*
 * Use button handler for a coupon detail row: it passes the bound item's couponId to
 * MyCouponActivity.useCoupon along with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

final class CouponUseListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem item;

	CouponUseListener(CouponAdapter couponAdapter, CouponItem item) {
		this.adapter = couponAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		MyCouponActivity.useCoupon(this.adapter.activity, this.item.couponId);
	}
}
