/*
 * Reloads the current page of the activity's WebView, reached through the loader's owner, each
 * time the button is tapped.
 */
package unnamed;

import android.view.View;

/** The HTML mode's refresh button. */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private final WebViewLoader loader;

	HtmlRefreshClickListener(WebViewLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View v) {
		loader.owner.activity.webView.reload();
	}
}
