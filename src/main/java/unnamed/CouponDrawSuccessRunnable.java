/*
 * Runs from the handler after a successful draw: it closes the progress dialog, then passes the
 * drawn coupon from the response to the activity for display.
 */
package unnamed;

import cn.ralrotra.client3473680.MyCouponActivity;

//领取成功
final class CouponDrawSuccessRunnable implements Runnable 
{

    public final void run()
    {
		MyCouponActivity.getProgressDialog(parent.activity).dismiss();
		MyCouponActivity.showDrawResult(parent.activity, result.coupon);
    }

    CouponDrawSuccessRunnable(CouponDrawRunnable parent, CouponDrawResponse result)
    {
        super();
        this.parent = parent;
        this.result = result;
    }

    private CouponDrawResponse result;
    private CouponDrawRunnable parent;
}
