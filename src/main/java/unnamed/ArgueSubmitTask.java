/*
 * Runs off the UI thread to send the order argue request, built from the order's query string and
 * the typed message. The response's StatusInfo object becomes a LoadResult. On failure its message
 * is toasted; on success the activity finishes with result code 60235. Any exception dismisses the
 * progress dialog and toasts a generic failure instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitClickListener owner;

	ArgueSubmitTask(ArgueSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			WeShopArgueActivity context = this.owner.activity;
			String orderQuery = WeShopArgueActivity.getOrder(this.owner.activity).query;
			String message = WeShopArgueActivity.getMessageInput(this.owner.activity).getText()
					.toString();
			// The order query goes in unencoded right after the question mark, while the message
			// is URL-encoded before being added as msg.
			String url = UrlHelper
					.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderArgue."
					+ UrlHelper.extension
					+ "?"
					+ orderQuery + "&msg=" + URLEncoder.encode(message)
					+ UrlHelper.getCommonParams(context);

			final LoadResult result = new LoadResult(HttpClient.request(context,
					url, 0, true, false).getObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();

			if (!result.success) {
				// toasts have to be shown from the UI thread
				this.owner.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(owner.activity, result.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				this.owner.activity.setResult(60235);
				this.owner.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(owner.activity, R.string.requestfailed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
