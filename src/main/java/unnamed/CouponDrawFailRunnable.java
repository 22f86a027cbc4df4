/*
 * Runs from the activity's handler after a coupon draw fails: it closes the progress dialog, then
 * shows a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.MyCouponActivity;
import cn.ralrotra.client3473680.R;

//领取失败
final class CouponDrawFailRunnable implements Runnable 
{

    public final void run()
    {
		// The dialog is closed first so it does not stay up behind the toast.
		MyCouponActivity.getProgressDialog(parent.activity).dismiss();
		// Shows the server's status message, or without an answer the failed-request text.
		Toast.makeText(MyCouponActivity.getContext(parent.activity), result != null ? result.status.message : MyCouponActivity.getContext(parent.activity).getString(R.string.requestfailed), Toast.LENGTH_SHORT).show();
    }

    CouponDrawFailRunnable(CouponDrawRunnable parent, CouponDrawResponse result)
    {
        super();
        this.parent = parent;
        // result is null when the draw request threw, and the toast step checks for that.
        this.result = result;
    }

    private CouponDrawResponse result;
    private CouponDrawRunnable parent;
}
