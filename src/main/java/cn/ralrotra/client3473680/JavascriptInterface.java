package cn.ralrotra.client3473680;

import unnamed.ApiClient;

/**
 * The HTML mode's page bridge ("zhuievent"): a page script runs an app link (as a tap on it would)
 * or closes the screen.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void openUrl(final String url) {
		activity.mHandler.post(new Runnable() {
			public void run() {
				ApiClient.routeUrl(activity, url);
			}
		});
	}

	@android.webkit.JavascriptInterface
	public void close() {
		activity.finish();
	}
}
