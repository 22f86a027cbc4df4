/*
 * Moves the activity's WebView one page forward, reached through the loader's owner. When there is
 * nothing ahead, goForward leaves the page as it is.
 */
package unnamed;

import android.view.View;

/** The HTML mode's forward button. */
final class HtmlForwardClickListener implements View.OnClickListener {
	private final WebViewLoader loader;

	HtmlForwardClickListener(WebViewLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View v) {
		loader.owner.activity.webView.goForward();
	}
}
