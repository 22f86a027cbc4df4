/*
 * Web view client for the in-app browser: it reports load errors and title changes to the UI
 * thread through the view's handler, records visited URLs in the view's back history, and decides
 * which links stay in the WebView. Links are routed through the API client. One ad redirect host
 * is handed to a matching installed app, and action-group routes trigger a second routing call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3473680.view.InnerWebView;

import java.util.List;

public final class ContentWebViewClient extends WebViewClient
{
	final InnerWebView webView;
	
	public ContentWebViewClient(InnerWebView webView)
	{
		this.webView=webView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// Only the description is passed on; the error code and failing URL are not used.
		webView.mHandler.post(new ErrorPostTask(this, description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error)
	{
		// refuse to load pages whose certificate is not valid
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,boolean isReload)
	{
		// Every visited URL is pushed unless it is a Jump.aspx page under the app's base URL, so
		// those jump pages are kept out of the history.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlHelper.getBaseUrl(view.getContext(), "")))
			webView.historyback.push(new HistoryItem(url, false, true));
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// LoadDataTask blocks network images before loading, so they are unblocked here once the
		// page is done.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A null title is stored as empty so that later title handling never sees null.
		if (webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new TitleUpdateTask(this));
		// Persists the cookies set while loading this page.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning true cancels the WebView's own load; returning false lets it load the URL.
		boolean result = true;
		UrlRouteResult route = ApiClient.routeUrl(webView.context, url);
		// 淘宝广告需要处理
		if (url.startsWith("http://redirect.simba.taobao.com"))
		{
			// Ad redirect links are started in one specific app package if an activity from it
			// resolves the URL; result is false either way, so the WebView still loads the link.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> list = webView.context.getPackageManager().queryIntentActivities(intent,0);
			for (ResolveInfo resolveInfo : list)
			{
				if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
				{
					intent.setPackage(resolveInfo.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			result = false;
		}
		else if (route.loadInWebView)
		{
			result = super.shouldOverrideUrlLoading(view, url);
			result = false;
		}
		else
		{
			// Other routes are not loaded in the WebView. An action-group route is routed again by
			// group number, e.g. param "12" becomes "actionitems:12"; a non-numeric param throws
			// NumberFormatException.
			if (route.action == UrlAction.ACTIONGROUP)
			{
				int actionGroup = Integer.parseInt(route.param);
				ApiClient.routeUrl(webView.context, "actionitems:" + actionGroup);
			}
		}
		return result;
	}
}
