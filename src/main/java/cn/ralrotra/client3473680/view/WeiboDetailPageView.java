/*
 * Displays a post's detail in a full-size WebView whose HTML is fetched off the screen's thread.
 * The constructor registers a CallbackResultListener, built from update and reload listeners, as
 * the activity's result listener. It then creates the progress dialog and calls loadDetail, which
 * shows that dialog and starts a WeiboDetailHtmlLoader thread. The accessor methods give those
 * helper classes the action, handler, dialog, loading flag and detail result. renderDetail posts
 * the HTML and the stored result back through the activity's handler, while onLoadFailed resets
 * the flag and dialog.
 */
package cn.ralrotra.client3473680.view;

import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3473680.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CallbackResultListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailHtmlLoader;
import unnamed.WeiboDetailReloadListener;
import unnamed.WeiboDetailResult;
import unnamed.WeiboDetailUpdateListener;

/** A post's detail: its body HTML (the post at the action's URL) in a web view. */
public class WeiboDetailPageView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem action;
	private final WebView webView;
	/**
	 * The activity's handler, captured once; renderDetail posts to it.
	 */
	private final Handler handler;
	private final LoadingDialog progressDialog;
	/**
	 * Null until set through setDetailResult.
	 */
	private WeiboDetailResult detailResult;
	/**
	 * Helpers read and set this through isLoading and setLoading; onLoadFailed clears it.
	 */
	private boolean loading;

	public WeiboDetailPageView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		handler = activity.handler;
		webView = new WebView(activity);
		addView(webView);
		activity.resultListener = new CallbackResultListener(new WeiboDetailUpdateListener(this), new WeiboDetailReloadListener(this));
		progressDialog = LoadingDialog.create(activity);
		// progressDialog must already be assigned above, because loadDetail shows it at once.
		loadDetail(this, activity);
	}

	/**
	 * These instance methods read the view passed as a parameter, not this.
	 */
	public BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public ActionItem getAction(WeiboDetailPageView view) {
		return view.action;
	}

	public boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public WeiboDetailResult getDetailResult(WeiboDetailPageView view) {
		return view.detailResult;
	}

	public void setDetailResult(WeiboDetailPageView view, WeiboDetailResult result) {
		view.detailResult = result;
	}

	public LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public WebView getWebView() {
		return webView;
	}

	public void loadDetail(WeiboDetailPageView view, BaseActivity activity) {
		// The activity parameter is not used; the dialog shown here is dismissed in onLoadFailed.
		view.progressDialog.show();
		new Thread(new WeiboDetailHtmlLoader(view)).start();
	}

	/** Shows the body (from the loading thread: posted to the screen). */
	public void renderDetail(final WeiboDetailPageView view, final BaseActivity activity, final String html) {
		view.handler.post(new Runnable() {
			public void run() {
				// The base and history URLs are empty, and the HTML is passed as UTF-8 text.
				view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
				// detailResult is read when the Runnable runs on the handler's thread, not when
				// renderDetail is called.
				activity.applyDetailResult(view.detailResult);
			}
		});
	}

	/** A refused load: its message; the page stays loadable. */
	public void onLoadFailed(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		// showError returns without a dialog if the activity is finishing, but the flag and dialog
		// have already been reset above.
		ActionLauncher.showError(activity, result.message, result);
	}
}
