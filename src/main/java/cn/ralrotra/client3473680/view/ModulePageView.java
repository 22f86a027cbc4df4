/*
 * Shows one server module page inside a RelativeLayout, either in a WebView or as native cells
 * laid out by ModulePageLayout inside a ScrollView. setup stores the module id and arguments from
 * the action and builds both views. It also creates a loading dialog and a reusable
 * ModulePageLoader, routes the activity's results to refresh and load callbacks, and renders the
 * given page at once. reload runs the same loader on a new thread, and showPage renders the loaded
 * page on the UI thread. Helper classes change the page data and loading flag through the static
 * accessors, and a failed load ends in handleLoadResult.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CallbackResultListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageWebViewClient;
import unnamed.PageResult;

/**
 * A module page: the server's page for a module id, shown as HTML in a web view or as native
 * cells (ModulePageLayout) on its background. Opened in BaseActivity ("ModulePage") or embedded.
 */
public class ModulePageView extends RelativeLayout {
	private BaseActivity activity;
	private String moduleId;
	private String moduleArgs;
	private PageResult pageData;
	/**
	 * Cleared by handleLoadResult on a failed load; otherwise changed only through setLoading.
	 */
	private boolean loading;
	private WebView webView;
	private ScrollView contentLayout;
	private ModulePageLayout renderer;
	private LoadingDialog progressDialog;
	private ModulePageLoader loadTask;
	/**
	 * Made with the view, so posts run on the looper of the constructing thread; showPage uses it
	 * to render results from the worker thread.
	 */
	private final Handler handler = new Handler();

	public ModulePageView(Context context) {
		super(context);
	}

	/** Shows page, the loaded module page of item (its SourceID is the module id). */
	public void setup(BaseActivity activity, ActionItem item, PageResult page) {
		this.activity = activity;
		this.moduleId = item.sourceId;
		this.moduleArgs = item.actionParam;
		this.pageData = page;
		renderer = new ModulePageLayout(activity);
		contentLayout = new ScrollView(activity);
		contentLayout.addView(renderer);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		// Added after the scroll view, with both filling the parent, so the web view is drawn
		// above the native cells wherever both are visible.
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		// One loader instance is kept and started on a fresh thread by each reload.
		loadTask = new ModulePageLoader(this);
		// Replaces the activity's result listener, so activity results now reach this page's
		// refresh and load callbacks.
		activity.resultListener = new CallbackResultListener(new ModulePageRefreshCallback(this), new ModulePageLoadCallback(this));
		new ModulePageContentUpdater(this).run();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static String getModuleId(ModulePageView view) {
		return view.moduleId;
	}

	public static String getModuleArgs(ModulePageView view) {
		return view.moduleArgs;
	}

	public static PageResult getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, PageResult page) {
		view.pageData = page;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	/** Shows the loaded page on the UI thread. */
	public static void showPage(ModulePageView view) {
		view.handler.post(new ModulePageContentUpdater(view));
	}

	/** On its own screen (not embedded), the page's title goes to the title bar. */
	public static void onPageLoaded(ModulePageView view) {
		// Also needs a non-empty title; an empty title leaves the title bar unchanged.
		if (!view.pageData.title.equals("") && view.activity.getIntent().hasExtra("ModulePage")) {
			view.activity.titleText.setText(view.pageData.title);
		}
	}

	/** Loads the page again (refresh, retry). */
	public static void reload(ModulePageView view) {
		// The dialog is shown before the thread starts so that it is up while the loader works.
		// handleLoadResult dismisses it on failure.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * A failed load: with actions, a choice of them (plus "more" unless it is the last); else the
	 * server's message.
	 */
	public void handleLoadResult(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		// Without actions there is nothing to choose, so only the server message is shown through
		// ActionLauncher.
		if (result.actions.size() == 0) {
			ActionLauncher.showError(activity, result.message, result);
			return;
		}
		// Two actions with isLast false give three entries, the third being the more label. The
		// listener gets the same array so it can map a tap back to its entry.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.isLast ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.isLast) {
			items[items.length - 1] = activity.getString(R.string.module_page_more);
		}
		// The dialog is shown directly rather than posted, so this method must be called on the UI
		// thread.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ModulePageChoiceListener(this, result, activity, items)).show();
	}
}
