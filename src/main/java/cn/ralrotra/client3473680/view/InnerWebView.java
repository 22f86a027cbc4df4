package cn.ralrotra.client3473680.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.ContentChromeClient;
import unnamed.ContentWebViewClient;
import unnamed.DownloadPrompter;

/**
 * The content reader's WebView: JavaScript on, links routed by ContentWebViewClient, downloads
 * asked for, file inputs answered through the activity (request code 1). Keeps the back history.
 */
public class InnerWebView extends WebView {
	public Activity context;
	public Handler mHandler;
	public Stack historyback = new Stack();
	public String OrgTitle = "";
	public ValueCallback<Uri> mUploadMessage;

	public InnerWebView(Activity context, Handler handler) {
		super(context);
		this.context = context;
		this.mHandler = handler;
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		setWebViewClient(new ContentWebViewClient(this));
		setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		setDownloadListener(new DownloadPrompter(this));
	}
}
