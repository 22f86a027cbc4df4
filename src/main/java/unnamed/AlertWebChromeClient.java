/*
 * Replaces the WebView's JavaScript alert with a native dialog that shows the page's message under
 * a fixed title, built on the application's current context.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.MyWebChromeClient;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient
{
    public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient client)
    {
        super(client);
    }

    @Override
    public final boolean onJsAlert(WebView webview,
        String url,
        String message,
        JsResult result)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.DialogTitleExplanation).setMessage(message).setNegativeButton(R.string.dialog_ok_button, new AlertOkListener(this));
        
        alertDialog.setCancelable(true);
        alertDialog.create();
        alertDialog.show();
        // Cancelling the result at once lets the page's script continue without waiting for the
        // dialog, and returning true stops the WebView from showing its own alert.
        result.cancel();
        
        return true;
    }
}
