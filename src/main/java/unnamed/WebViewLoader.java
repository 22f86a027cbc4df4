/*
 * Runnable that sets up the HTML-mode screen of its owner's activity. It resets the page state,
 * binds the bottom toolbar buttons, and then configures and loads the WebView. When
 * webModeInfo.hasToolbar is set, the buttons get listeners; otherwise the stop, menu and toolbar
 * views are hidden. Each listener and client created here takes this runnable as its argument.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.HtmlModeActivity;
import cn.ralrotra.client3473680.JavascriptInterface;
import cn.ralrotra.client3473680.R;

final class WebViewLoader implements Runnable {
    
    WebViewLoader(WebViewCreator owner) {
        this.owner = owner;
    }
    
    public final void run() {
        
        // Initialize page state and bind the toolbar views
        owner.activity.htmlBody = "";
        // pageUrl is set here and loaded at the end of run, after the WebView is configured.
        owner.activity.pageUrl = owner.activity.webModeInfo.url;
        // Each view is registered with its static setter before the getters below read it back, so
        // these calls must stay ahead of the listener wiring.
        HtmlModeActivity.setToolbar(owner.activity, (LinearLayout) owner.activity.findViewById(R.id.linlayout_htmlmode_bottombar));
        HtmlModeActivity.setBackButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.btn_htmlmode_back));
        HtmlModeActivity.setForwardButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.btn_htmlmode_foward));
        HtmlModeActivity.setMenuButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.btn_htmlmode_set));
        HtmlModeActivity.setRefreshButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.btn_htmlmode_load));
        HtmlModeActivity.setStopButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.btn_htmlmode_stop));
        HtmlModeActivity.setHomeButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.btn_htmlmode_home));
        // The home button is hidden whether or not the toolbar is shown.
        HtmlModeActivity.getHomeButton(owner.activity).setVisibility(View.GONE);
        
        // Initialize buttons
        if (owner.activity.webModeInfo.hasToolbar) {
            HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new HtmlForwardClickListener(this));
            HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new HtmlRefreshClickListener(this));
            // The stop button gets both a click listener and a touch listener, while the menu
            // button gets only a touch listener.
            HtmlModeActivity.getStopButton(owner.activity).setOnClickListener(new StopClickListener(this));
            HtmlModeActivity.getStopButton(owner.activity)
                    .setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getMenuButton(owner.activity)
                    .setOnTouchListener(new SidebarTouchListener(this));
        } else {
            HtmlModeActivity.getStopButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getMenuButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbar(owner.activity).setVisibility(View.GONE);
        }
        // webView must be assigned before any of the settings calls that follow.
        owner.activity.webView = (WebView) owner.activity.findViewById(R.id.htmlview_htmlmode);
        // Enable JS
        owner.activity.webView.getSettings().setJavaScriptEnabled(true);
        // Don't save form data and passwords
        owner.activity.webView.getSettings().setSaveFormData(false);
        owner.activity.webView.getSettings().setSavePassword(false);
        // Disable zoom
        owner.activity.webView.getSettings().setSupportZoom(false);
        // Scrollbars inside the content area
        owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Gives the WebView input focus, searching in the downward direction.
        owner.activity.webView.requestFocus(View.FOCUS_DOWN);
        // Enable database storage
        owner.activity.webView.getSettings().setDatabaseEnabled(true);
        // Enable DOM Storage
        owner.activity.webView.getSettings().setDomStorageEnabled(true);
        // The file-chooser client wraps a plain WebChromeClient that is passed in alongside this
        // loader.
        owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this,
                new WebChromeClient()));
        owner.activity.webView.setOnTouchListener(new ToolbarTouchListener(this));
        // Handle downloads
        owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
        // Ignore new windows via JS
        owner.activity.webView.getSettings().setSupportMultipleWindows(false);
        // Honors the page's viewport meta tag; without it, the layout width follows the WebView's
        // own size.
        owner.activity.webView.getSettings().setUseWideViewPort(true);
        owner.activity.webView.getSettings().setLayoutAlgorithm(
                android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
        owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Add the JS interface
        owner.activity.webView.addJavascriptInterface(new JavascriptInterface(
                owner.activity), "zhuievent");
        // Set the page client
        owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Block images loaded from the network
        owner.activity.webView.getSettings().setBlockNetworkImage(true);
        // Load our page
        owner.activity.webView.loadUrl(owner.activity.pageUrl);
        // Log the URL
        ApiClient.debug("ZhuiDebug", owner.activity.pageUrl);
    }
    
    /**
     * Gives access to the HtmlModeActivity being set up, through its activity field.
     */
    final WebViewCreator owner;
}
