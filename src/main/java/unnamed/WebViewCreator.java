package unnamed;

import cn.ralrotra.client3473680.HtmlModeActivity;

/**
 * Started on a thread by HtmlModeActivity: sets up the web view and its toolbar (WebViewLoader) on
 * the screen's handler, and hides the start-up layer.
 */
public final class WebViewCreator implements Runnable {
	final HtmlModeActivity activity;

	public WebViewCreator(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.mHandler.post(new WebViewLoader(this));
		activity.mHandler.post(HtmlModeActivity.getHideRootTask(activity));
	}
}
