/*
 * Fetches the user's whole coupon list in one request, stores it on the activity, then posts
 * either the show-list or the empty-view runnable to the activity's handler. A failed status posts
 * nothing, and exceptions are only printed, so the screen stays as it was.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable 
{

    public final void run()
    {
        try
        {
            Context context = MyCouponActivity.getContext(activity);
            String url = "";
            url = UrlHelper.getBaseUrl(context, url);
            // Unlike the paged loader, no page number or page size is sent, only ft=-2.
            url = (new StringBuilder(String.valueOf(url))).append("/weshop/coupon/wsusercouponlist.json?ft=-2").append(UrlHelper.getCommonParams(context)).toString();
            CouponListResponse result = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
            if(result.status.success)
            {
            	// Stored before the check because the show runnable reads the list back from the
            	// activity.
            	MyCouponActivity.setAllCoupons(activity, result.coupons);//全部优惠券
            	if(MyCouponActivity.getAllCoupons(activity) != null && MyCouponActivity.getAllCoupons(activity).size() > 0) 
            		MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
            	else 
            		MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
        	}
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public CouponLoadRunnable(MyCouponActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Package-visible so the posted runnables can reach the activity.
     */
    final MyCouponActivity activity;
}
