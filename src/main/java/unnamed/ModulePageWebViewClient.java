/*
 * Drives a module page's WebView: it logs page starts, shows images and the view when a page
 * finishes, and decides which links the WebView loads itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3473680.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
    public ModulePageWebViewClient(ModulePageView modulePageView)
    {
        super();
        this.modulePageView = modulePageView;
    }
    
    private ModulePageView modulePageView = null;

    @Override
    public final void onPageStarted(WebView view,
        String url,
        Bitmap bitmap)
    {
        ApiClient.debug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view,
        SslErrorHandler handler,
        SslError error)
    {
        // Invalid certificates are rejected instead of trusted
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view,
        String url)
    {
        ApiClient.debug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);

        // Turning network image blocking off and automatic image loading on lets images appear
        // once the page is done, and clearing the loading flag lets the next load run.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        
        view.setVisibility(View.VISIBLE);
        
        ModulePageView.setLoading(modulePageView, false);
        
        // Flushes cookies set during the page load to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean result = true;
        
        // Mail, map and phone links open in an external app through ACTION_VIEW and are not loaded
        // in the WebView.
        if(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(modulePageView).startActivity(intent);
        }
        else
        {
            UrlRouteResult urlRouteResult = ApiClient.routeUrl(ModulePageView.getActivity(modulePageView), url);
            // Returning false lets the WebView load the URL itself; every other path returns true,
            // so the WebView does not load it.
            if(urlRouteResult.loadInWebView)
            {
                super.shouldOverrideUrlLoading(view, url);
                return false;
            }
            else if(urlRouteResult.action == UrlAction.ACTIONGROUP)
            {
                // The route parameter must be a decimal integer or parseInt throws; a value of 3
                // is routed again as "actionitems:3".
                int itemCount = Integer.parseInt(urlRouteResult.param);
                ApiClient.routeUrl(ModulePageView.getActivity(modulePageView), "actionitems:" + itemCount);
            }
        }
        
        return result;
    }
}
