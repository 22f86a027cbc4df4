/*
 * Asks the update endpoint for version information and posts one of three runnables to the list
 * activity's handler: success with a composed message and the download URL, failure with the
 * response, or error with the exception.
 */
package unnamed;

import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.R;

// 更新事件
final class UpdateCheckRunnable implements Runnable {

	UpdateCheckRunnable(UpdateCheckClickListener holder) {
		parent = holder;
	}

	public final void run() {
		try {
			String url = "";
			OptionListActivity context = parent.adapter.activity;
			url = UrlHelper.getBaseUrl(context, url);
			url = (new StringBuilder(String.valueOf(url)))
					.append("/utility/Update." + UrlHelper.extension + "?")
					.append(UrlHelper.getCommonParams(context)).toString();
			// The last argument is true here, while the other requests in this code pass false.
			UpdateResponse response = new UpdateResponse(HttpClient.request(context, url, 0, true, true));
			// The success text is built from string resources: a hint with the no-newer notice,
			// then a version line and a description line, each using a full-width colon.
			if (response.status.success)
				parent.adapter.activity.handler.post(new UpdateSuccessRunnable(this, 
						parent.adapter.activity.getString(R.string.info_hint) + 
						"：" + parent.adapter.activity.getString(R.string.update_no_newer) +
						"\n" + 
						parent.adapter.activity.getString(R.string.update_version) + 
						"：" + response.version + 
						"\n" + 
						parent.adapter.activity.getString(R.string.update_description) + 
						"：" + response.description,
						response.downloadUrl));
			else
				parent.adapter.activity.handler.post(new UpdateFailRunnable(this, response));
		} catch (Exception e) {
			// Exceptions are not printed here; the exception itself goes to the error runnable.
			parent.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}

	final UpdateCheckClickListener parent;
}
