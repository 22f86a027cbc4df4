/*
 * Controls how the detail WebView handles load errors, SSL errors, finished pages and link
 * navigation. A load error posts an error toast to the UI handler, and any SSL error cancels the
 * load. A finished page unblocks network images and syncs cookies. A link goes through ApiClient
 * routing: one redirect host is handed to a single installed app, routes marked for the web view
 * load there, and grouped actions are routed again by id.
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

import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient
{
	final WeShopAroundDetailView aroundDetailView;
	
	public AroundDetailWebViewClient(WeShopAroundDetailView aroundDetailView)
	{
		this.aroundDetailView = aroundDetailView;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		aroundDetailView.getUiHandler(aroundDetailView).post(new AroundDetailErrorToast(this, description));
	}
	
	@Override
	@TargetApi(8)
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) 
	{
		// Every SSL error is answered by cancelling, so a page with a certificate problem does not
		// load.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) 
	{
		// Network images are unblocked once each page finishes.
		view.getSettings().setBlockNetworkImage(false);

		CookieSyncManager.getInstance().sync();

		super.onPageFinished(view, url);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		// True tells the WebView the URL was handled by the app, so it is not loaded. It stays
		// true for routed actions.
		boolean loaded = true;
		
        UrlRouteResult result = ApiClient.routeUrl(aroundDetailView.getActivity(aroundDetailView), url);
        
        // Open Taobao ad redirects in the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            // The URL becomes a VIEW intent, and the activities able to handle it are searched for
            // one package.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Only the first activity whose package matches is started; if none matches, nothing
            // is launched.
            for (ResolveInfo info : aroundDetailView.getActivity(aroundDetailView).getPackageManager().queryIntentActivities(intent, 0))
            {
                final String packagename = info.activityInfo.packageName;

                if (packagename.equals("com.taobao.taobao"))
                {
                	intent.setPackage(info.activityInfo.packageName);
                    aroundDetailView.getActivity(aroundDetailView).startActivity(intent);

                    break;
                }
            }
            // False lets the WebView load the redirect URL itself, whether or not the app was
            // started.
            return false;
        }
        else if (result.loadInWebView)
        {
			super.shouldOverrideUrlLoading(view, url);
			
			// False lets the WebView load this URL.
			loaded = false;
        }
        else
        {
        	UrlAction action = result.action;
        	
        	if (action == UrlAction.ACTIONGROUP)
        	{
        		// result.param must be a decimal integer here; anything else throws
        		// NumberFormatException out of this callback.
        		int id = Integer.parseInt(result.param);
        		
	            // Routes again as "actionitems:" plus the id; for example, param "42" gives
	            // "actionitems:42". The returned result is not used.
	            ApiClient.routeUrl(aroundDetailView.getActivity(aroundDetailView), "actionitems:" + id);
        	}
        }
        
		return loaded;
	}
}
