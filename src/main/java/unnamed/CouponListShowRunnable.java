/*
 * Posted by CouponLoadRunnable when coupons were loaded; it shows the list view and hides the
 * empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

//显示优惠券列表
final class CouponListShowRunnable implements Runnable
{

	public final void run()
	{
		MyCouponActivity.getListView(parent.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.GONE);
		// A new adapter is built over the activity's full coupon list each time, replacing
		// whatever adapter the list had.
		MyCouponActivity.getListView(parent.activity).setAdapter(new CouponAdapter(parent.activity, MyCouponActivity.getContext(parent.activity), MyCouponActivity.getAllCoupons(parent.activity)));
	}

	CouponListShowRunnable(CouponLoadRunnable parent)
	{
		super();
		this.parent = parent;
	}

	private CouponLoadRunnable parent;
}
