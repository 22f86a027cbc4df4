/*
 * Sends the logout request and, depending on the returned status, posts the success or fail
 * runnable to the list activity's handler.
 */
package unnamed;

import cn.ralrotra.client3473680.OptionListActivity;

//提交
final class LogoutRunnable implements Runnable {

	LogoutRunnable(LogoutDialogClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			String url = "";
			OptionListActivity context = parent.parent.adapter.activity;
			url = UrlHelper.getBaseUrl(context, url);
			url = (new StringBuilder(String.valueOf(url)))
					.append("/weshop/login/WsUserLogout." + UrlHelper.extension + "?")
					.append(UrlHelper.getCommonParams(context)).toString();
			// Only the StatusInfo object of the reply is read to decide the outcome.
			LoadResult result = new LoadResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
			if (result.success)
				parent.parent.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
			else
				parent.parent.adapter.activity.handler.post(new LogoutFailRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, such as a network failure, is shown to the user as a failed logout.
			parent.parent.adapter.activity.handler.post(new LogoutFailRunnable(this));
		}
	}

	final LogoutDialogClickListener parent;
}
