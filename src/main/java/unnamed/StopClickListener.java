package unnamed;

import android.view.View;

/** The HTML mode's stop button: stops loading the page. */
final class StopClickListener implements View.OnClickListener {
	final WebViewLoader loader;

	StopClickListener(WebViewLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View v) {
		loader.owner.activity.webView.stopLoading();
	}
}
