package unnamed;

import cn.ralrotra.client3473680.BaseActivity;

/** Puts the title of the finished page into the screen's title bar. */
final class TitleUpdateTask implements Runnable {
	private final ContentWebViewClient client;

	TitleUpdateTask(ContentWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		if (client.webView.context instanceof BaseActivity && client.webView.OrgTitle.length() > 0) {
			((BaseActivity) client.webView.context).titleText.setText(client.webView.OrgTitle);
		}
	}
}
