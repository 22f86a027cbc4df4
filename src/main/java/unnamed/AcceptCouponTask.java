/*
 * Accepts one coupon on the server. It builds the accept URL from the base URL, the log id and the
 * common parameters, then sends the request. When the response's StatusInfo reports success, it
 * sends message 1 to the coupon activity's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String url = UrlHelper
					.getBaseUrl(context,
							"")
					+ "/weshop/coupon/WsAcceptCoupon.json?"
					+ "logId="
					+ logId
					+ UrlHelper.getCommonParams(context);
			// Any failure, including a missing StatusInfo object, is printed and swallowed, so no
			// message is sent.
			LoadResult result = new LoadResult(
					HttpClient.request(context, url, 0, true, false)
							.getObject("StatusInfo"));
			if (result.success) {
				Message msg = new Message();
				msg.what = 1;
				MyCouponActivity.getHandler(activity).sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
