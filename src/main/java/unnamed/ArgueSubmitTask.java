package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Runs off the UI thread. It sends the order query and the typed message to WsOrderArgue, and on
 * success closes the activity with result 60235.
 */
final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitClickListener owner;

	ArgueSubmitTask(ArgueSubmitClickListener paramArgueSubmitClickListener) {
		this.owner = paramArgueSubmitClickListener;
	}

	@Override
	public final void run() {
		try {
			WeShopArgueActivity context = this.owner.activity;
			String str1 = WeShopArgueActivity.getOrder(this.owner.activity).query;
			String str2 = WeShopArgueActivity.getMessageInput(this.owner.activity).getText()
					.toString();
			// Only the message is URL-encoded. The order query is appended as is, so it must
			// already be in query form.
			String str3 = UrlHelper
					.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderArgue."
					+ UrlHelper.pageExtension
					+ "?"
					+ str1 + "&msg=" + URLEncoder.encode(str2)
					+ UrlHelper.getCommonParams(context);

			final LoadResult result = new LoadResult(HttpClient.request(context,
					str3, 0, true, false).getObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();

			if (!result.success) {
				// toasts have to be shown from the UI thread
				this.owner.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(owner.activity, result.message, 0).show();
					}
				});
			} else {
				this.owner.activity.setResult(60235);
				this.owner.activity.finish();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(owner.activity, R.string.requestfailed, 0).show();
				}
			});
		}
	}
}
