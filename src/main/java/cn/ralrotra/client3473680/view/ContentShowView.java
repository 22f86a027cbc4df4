package cn.ralrotra.client3473680.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Stack;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ContentActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuController;
import unnamed.ContentShowInfo;
import unnamed.DialogShowTask;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.LoadDataTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ContentToolbarTouchListener;

/**
 * The content reader: the page of an action (its URL made readable by the server), loaded page by
 * page into an InnerWebView, with a draggable back handle, back/forward/refresh/next/share buttons
 * and an options menu (night mode, optimize, images, text size, browser, close) kept in the
 * preferences "htmlshow".
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public String url;
	public String NavID = "";
	public String Refresh = "0";
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public boolean loading;
	public boolean NightMode;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences preferences;
	public ContentShowInfo contentShowInfo;
	public LoadingDialog progressDialog;
	public Handler mHandler;
	public Runnable loadContent = new ContentLoadTask(this);
	public InnerWebView webView;
	public Stack historyback;
	public Stack historyforward = new Stack();
	public Menu mMenu;
	public String OrgURL = "";
	public String webUrl;
	public DialogInterface dialog;
	public int toolbarTouchY;
	public boolean canscroll;
	public boolean change;
	public View menu;
	public View nextButton;
	public View shareButton;

	public ContentShowView(BaseActivity activity, ActionItem item) {
		super(activity);
		context = activity;
		actionItem = item;
		url = item.sourceId;
		mHandler = activity.handler;
		screenwidth = activity.screenWidth;
		screenHeight = activity.screenHeight;
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		LayoutInflater.from(activity).inflate(R.layout.content_show_view, this);
		webView = new InnerWebView(activity, mHandler);
		historyback = webView.historyback;
		((FrameLayout) findViewById(R.id.content_web_frame)).addView(webView);
		menu = findViewById(R.id.content_menu);
		findViewById(R.id.content_toolbar).setOnTouchListener(new ContentToolbarTouchListener(this));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
		nextButton = findViewById(R.id.content_next);
		nextButton.setOnClickListener(new NextPageListener());
		shareButton = findViewById(R.id.content_share);
		activity.menuController = new ContentMenuController(this);
		activity.resultListener = new UploadResultListener();
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The loaded pages as one HTML document, styled by the night mode, images and text size. */
	public String getHtml() {
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		String style = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22) + "px;"
				+ (NightMode ? "background:#000000;color:#888888;}" : "}") + (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Shows the loaded content: appends the page, updates title, menu, buttons and history. */
	public void showContentInfo(ContentShowInfo info) {
		webcontent.append(info.html);
		OrgURL = info.orgUrl;
		webUrl = OrgURL.equals("") ? null : OrgURL;
		context.showContentInfo(info);
		nextButton.setVisibility(CurrentPage < info.pageCount ? View.VISIBLE : View.GONE);
		shareButton.setVisibility(info.shareInfo == null ? View.GONE : View.VISIBLE);
		if (info.shareInfo != null) {
			shareButton.setOnClickListener(new unnamed.ShareClickListener(this, actionItem, info.shareInfo));
		}
		if (CurrentPage == 1) {
			historyforward.clear();
			historyback.push(new HistoryItem(url, true, false));
		}
		if (mMenu != null) {
			reloadMenu(!OrgURL.equals(""));
		}
		new LoadDataTask(this).run();
	}

	/** On a failed load: a dialog with the result's actions and, unless noRetry, a retry entry. */
	public void showActionDialog(Context ctx, LoadResult result) {
		loading = false;
		CharSequence[] items = new CharSequence[result.actions.size() + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			items[items.length - 1] = ctx.getString(R.string.RemindRetry);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(result.message)
				.setItems(items, new ContentActionDialogClickListener(this, result, ctx, items));
		mHandler.post(new DialogShowTask(this, builder));
	}

	/**
	 * Back to the previous history entry; the current one goes onto the forward history. The
	 * "about:blank" entries the web view adds for the shown content are not pages of their own.
	 */
	public void back() {
		for (int i = historyback.size() - 1; i >= 0; i--) {
			if (((HistoryItem) historyback.get(i)).url.equals("about:blank")) {
				historyback.remove(i);
			}
		}
		if (historyback.size() < 2) {
			context.finish();
			return;
		}
		historyforward.push(historyback.pop());
		show((HistoryItem) historyback.pop());
	}

	public void forward() {
		if (!historyforward.isEmpty()) {
			show((HistoryItem) historyforward.pop());
		}
	}

	/** Loads page 1 again, bypassing the cache. */
	public void refresh() {
		CurrentPage = 1;
		Refresh = "1";
		progressDialog.show();
		new Thread(loadContent).start();
	}

	private void show(HistoryItem item) {
		if (item.web) {
			webView.loadUrl(item.url);
		} else {
			historyback.push(item);
			webUrl = OrgURL.equals("") ? null : OrgURL;
			new LoadDataTask(this).run();
		}
	}

	/** The options menu; "open in browser" only when the content has an original URL. */
	public void reloadMenu(boolean hasUrl) {
		mMenu.clear();
		mMenu.add(preferences.getBoolean("NightMode", false) ? R.string.menu_title_day_mode : R.string.menu_titile_night_mode).setOnMenuItemClickListener(new NightModeMenuListener(this));
		mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.menu_is_optimize : R.string.menu_is_no_optimize).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.menu_is_no_image : R.string.menu_is_show_image).setOnMenuItemClickListener(new ShowImageMenuListener(this));
		mMenu.add(R.string.menu_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		if (hasUrl) {
			mMenu.add(R.string.menu_open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		}
		mMenu.add(R.string.menu_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** The file chosen for a page's file input (request code 1) goes back to the page. */
	private final class UploadResultListener implements ActivityResultListener {
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == 1 && webView.mUploadMessage != null) {
				webView.mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
				webView.mUploadMessage = null;
			}
		}
	}

	/** The next page is appended below the pages shown. */
	private final class NextPageListener implements View.OnClickListener {
		public void onClick(View v) {
			CurrentPage++;
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}
}
