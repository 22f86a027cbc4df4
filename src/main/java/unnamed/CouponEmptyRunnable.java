/*
 * Posted by CouponLoadRunnable when the full coupon list is null or empty; it hides the list view
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

//优惠券列表为空
final class CouponEmptyRunnable implements Runnable
{

	public final void run()
	{
		MyCouponActivity.getListView(parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(parent.activity).setVisibility(View.VISIBLE);
	}

	CouponEmptyRunnable(CouponLoadRunnable parent)
	{
		super();
		this.parent = parent;
	}

	private CouponLoadRunnable parent;
}
