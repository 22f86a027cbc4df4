/*
 * Runs off the UI thread to ask the server whether the order identified by the activity's tid and
 * tids has been paid. The response is parsed into a PayCheckResult. The outcome is posted to the
 * activity's handler as a PaySuccessTask or a PayFailedTask, so the follow-up runs on that
 * handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.WeShopPayActivity;

final class PayCheckTask implements Runnable {
	final PayCheckClickListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckClickListener owner,
			DialogInterface dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			WeShopPayActivity context = this.owner.activity;
			long tid = WeShopPayActivity.getTid(this.owner.activity);
			String tids = WeShopPayActivity.getTids(this.owner.activity);

			// TID takes the numeric tid and TIDs takes the string as returned, without encoding;
			// the common params follow them.
			final String url = UrlHelper.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderPayCheck." + UrlHelper.extension + "?TID="
					+ tid + "&TIDs=" + tids + UrlHelper.getCommonParams(context);

			PayCheckResult result = new PayCheckResult(HttpClient.request(context,
					url, 0, true, false));

			// Both a successful status and paid are required; any other answer, or none, posts
			// PayFailedTask.
			if ((result.status.success) && (result.paid)) {
				WeShopPayActivity.getHandler(this.owner.activity)
						.post(new PaySuccessTask(this));
			} else {
				WeShopPayActivity.getHandler(this.owner.activity)
						.post(new PayFailedTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopPayActivity.getHandler(this.owner.activity)
					.post(new PayFailedTask(this));
		}
	}
}
