/*
 * Chrome client for the in-app web view, built around a wrapped client that is handed to its
 * superclass, which takes over file picking, JavaScript alerts and geolocation prompts. Each file
 * request keeps the page's upload callback on the web view and launches a system chooser with
 * request code 1, so whatever handles that activity result can find the callback there. Alerts and
 * location prompts are shown as dialogs on the application's current context rather than the web
 * view's own.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.MyWebChromeClient;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.InnerWebView;

public final class ContentChromeClient extends MyWebChromeClient
{
	private InnerWebView webView;

	public ContentChromeClient(InnerWebView webView,WebChromeClient wrappedClient)
	{
		super(wrappedClient);
		this.webView=webView;
	}

    /**
     * Overload that receives accept type and capture arguments; both are ignored, only images are
     * offered, and any upload callback already pending is replaced.
     */
    @TargetApi(7)
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
    {
    	webView.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.chooser_hint)), 1);
    }
   
    /**
     * Two-argument overload that behaves like the three-argument one: acceptType is not read and
     * the chooser is limited to images.
     */
    @TargetApi(7)
    @Override
    public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType )
    {
    	webView.mUploadMessage = uploadMsg;
    	Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    	i.addCategory(Intent.CATEGORY_OPENABLE);
    	i.setType("image/*");
    	webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.chooser_hint)), 1);
    }
	
    /**
     * Single-argument overload: it starts a chooser only while no upload callback is pending, so a
     * second request during an open one is dropped; unlike the other overloads it allows any MIME
     * type and uses a different prompt text.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg)
    {
    	if (webView.mUploadMessage == null) {
    		webView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");  
            webView.context.startActivityForResult(Intent.createChooser(i, webView.context.getString(R.string.file_upload_prompt)), 1);
    	}
    }

	/**
	 * Shows the alert text in a cancelable one-button dialog, then cancels the JsResult at once,
	 * so the page's script resumes without waiting for the user; returning true tells the WebView
	 * the alert was handled, so it shows no dialog of its own.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
		.setTitle( R.string.dialog_title)
		.setMessage(message)
		.setNegativeButton(R.string.confirm_ok, new NegativeClickListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}
	
	/**
	 * Asks whether the origin may use location: the confirm button grants it, while the cancel
	 * button or dismissing the dialog denies it. The third argument false means the answer is not
	 * retained, so the prompt can appear again.
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		new AlertDialog.Builder(MyApplication.currentContext)
		.setTitle(R.string.dialog_title)
		.setMessage(origin)
		.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.invoke(origin, true, false);
			}
		})
		.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.invoke(origin, false, false);
			}
		})
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				callback.invoke(origin, false, false);
			}
		})
		.show();
	}
}
