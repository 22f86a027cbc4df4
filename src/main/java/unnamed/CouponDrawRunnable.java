/*
 * Claims one coupon by its key: it builds the draw URL, sends the request, parses the reply and
 * posts a success or fail runnable to the activity's handler, so the dialog and toast work runs
 * there. Any exception is printed and reported through the fail runnable with no response.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponDrawRunnable implements Runnable
{

    public final void run()
    {
        try
        {
        	Context context = MyCouponActivity.getContext(activity);
            String url = "";
            // UrlHelper is given an empty starting value to turn into the base URL; the endpoint,
            // the key and the common parameters are appended after it.
            url = UrlHelper.getBaseUrl(context, url);
            url = (new StringBuilder(String.valueOf(url))).append("/weshop/coupon/WsDrawCoupon.json?key=" + couponKey).append(UrlHelper.getCommonParams(context)).toString();
            CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
            // Both outcomes carry the parsed response, so the fail runnable can show the server's
            // own status message.
            if(response.status.success)
            	MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, response));
            else
            	MyCouponActivity.getHandler(activity).post(new CouponDrawFailRunnable(this, response));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // A null response makes the fail runnable fall back to the generic request-failed
            // text.
            MyCouponActivity.getHandler(activity).post(new CouponDrawFailRunnable(this, null));
        }
    }

    public CouponDrawRunnable(MyCouponActivity activity, String couponKey)
    {
        super();
        this.activity = activity;
        this.couponKey = couponKey;
    }

    /**
     * Package-visible so the posted success and fail runnables can reach the activity through this
     * object.
     */
    final MyCouponActivity activity;
    private String couponKey;
}
