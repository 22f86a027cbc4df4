/*
 * Posted by CouponPageLoadRunnable when the merged coupon list is non-empty; it has the activity
 * show that list.
 */
package unnamed;

import cn.ralrotra.client3473680.MyCouponActivity;

//显示优惠券列表
final class CouponAppendShowRunnable implements Runnable
{

	public final void run()
	{
		MyCouponActivity.showCouponList(parent.activity);
	}

	CouponAppendShowRunnable(CouponPageLoadRunnable parent)
	{
		super();
		this.parent = parent;
	}

	private CouponPageLoadRunnable parent;
}
