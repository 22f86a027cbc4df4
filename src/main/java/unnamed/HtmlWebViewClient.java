package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The HTML mode's page client: web links load in place, app links run their action (an action
 * group is offered as "actionitems:N"); a finished page lets its images load and gives its title.
 */
final class HtmlWebViewClient extends WebViewClient {
	private final WebViewLoader loader;

	HtmlWebViewClient(WebViewLoader loader) {
		this.loader = loader;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlRouteResult route = ApiClient.routeUrl(loader.owner.activity, url);
		if (route.action == UrlAction.ACTIONGROUP && !url.startsWith("actionitems:")) {
			ApiClient.routeUrl(loader.owner.activity, "actionitems:" + route.param);
		}
		return !route.loadInWebView;
	}

	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		loader.owner.activity.title = view.getTitle() == null ? "" : view.getTitle();
		loader.owner.activity.history.push(url);
		super.onPageFinished(view, url);
	}
}
