/*
 * Loads one page of twenty coupons and merges it into the list the activity keeps. The page number
 * is read from the activity; the response and the server's paging figures are written back; the
 * list view's last-page flag is set; then a show or no-data runnable is posted to the handler. A
 * failed status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {

	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			// The page to request comes from the activity; the server's page block may overwrite
			// it below.
			int currentPage = MyCouponActivity.getCurrentPage(this.activity);
            String url = "";
            url = UrlHelper.getBaseUrl(context, url);
			url = (new StringBuilder(String.valueOf(url)))
					.append("/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + currentPage + "&PageSize=20")
					.append(UrlHelper.getCommonParams(context)).toString();
			CouponListResponse result = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			// Stored on the activity first, and every later step reads the response back from
			// there.
			MyCouponActivity.setPageResponse(this.activity, result);
			if(MyCouponActivity.getPageResponse(this.activity).status.success) {
				// Without a page block the previous page number and count stay, and the last-page
				// test uses them.
				if(MyCouponActivity.getPageResponse(this.activity).page != null) {
					MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).page.currentPage);
					MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).page.pageCount);
				}
				// Example: page 3 of 3 sets isLastPage, while page 2 of 3 clears it.
				if(MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) 
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				else 
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				// Page 1 replaces the list, so a reload starts from the first page's coupons;
				// later pages are appended.
				if(MyCouponActivity.getCurrentPage(this.activity) > 1) 
					MyCouponActivity.getCouponList(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
				else 
					MyCouponActivity.setCouponList(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
				// Each response's other coupons are appended after its own page coupons.
				if(MyCouponActivity.getPageResponse(this.activity).otherCoupons != null && MyCouponActivity.getPageResponse(this.activity).otherCoupons.size() > 0) 
					MyCouponActivity.getCouponList(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).otherCoupons);
				// An empty list here means neither this page nor earlier ones held coupons, so the
				// empty view is shown.
				if(MyCouponActivity.getCouponList(this.activity) != null && MyCouponActivity.getCouponList(this.activity).size() > 0) 
					MyCouponActivity.getHandler(this.activity).post(new CouponAppendShowRunnable(this));
				else 
					MyCouponActivity.getHandler(this.activity).post(new CouponNoDataRunnable(this));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Package-visible so the posted runnables can reach the activity.
	 */
	final MyCouponActivity activity;
}
