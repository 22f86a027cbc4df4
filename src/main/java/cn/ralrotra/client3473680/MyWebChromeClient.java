package cn.ralrotra.client3473680;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's WebChromeClient: it passes the page's progress on to the client it wraps (if any);
 * subclasses answer the page's dialogs.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		if (this.client != null) {
			this.client.onProgressChanged(view, newProgress);
		}
	}
}
