/*
 * Two-column picture grid built on PagedListScreen: bind creates the RefreshGridView, its scroll
 * listener and a loading dialog, then hands over to start. The screen's hooks put an
 * ImageTextAdapter on the grid, show the dialog while a page loads, and dismiss it and refresh
 * through GridLoadCallback when loading ends. GridScrollListener and the retry callback use the
 * static accessors to move pages or reload.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.widget.BaseAdapter;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.RefreshGridView;
import unnamed.ActionItem;
import unnamed.GridLoadCallback;
import unnamed.GridRetryCallback;
import unnamed.GridScrollListener;
import unnamed.ImageTextAdapter;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;

/**
 * A two-column grid of a server list's pictures with their titles: the next page loads (under a
 * loading dialog) when scrolled to the end and is appended; Retry reloads.
 */
public class CListGridImgTxtView extends PagedListScreen {
	private RefreshGridView gridView;
	private LoadingDialog loadingDialog;
	private GridLoadCallback loadCallback;

	public CListGridImgTxtView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		gridView = new RefreshGridView(activity);
		gridView.setNumColumns(2);
		gridView.setOnScrollListener(new GridScrollListener(this));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The dialog is shown before start, so page 1 loads under it.
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		loadCallback = new GridLoadCallback(this);
		// Called last, because createAdapter and the load hooks use gridView, loadingDialog and
		// loadCallback, which must already exist.
		start(activity, item);
	}

	BaseAdapter createAdapter() {
		// Each cell is half the screen wide, for example 540 px on a 1080 px wide screen.
		ImageTextAdapter cells = new ImageTextAdapter(activity, items, activity.screenWidth / 2);
		gridView.setAdapter(cells);
		return cells;
	}

	void loadStarted() {
		loadingDialog.show();
	}

	void loadEnded() {
		loadingDialog.dismiss();
		loadCallback.refresh();
	}

	RefreshCallback retryCallback() {
		return new GridRetryCallback(this);
	}

	public static RefreshGridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static String getUpdateTime(CListGridImgTxtView view) {
		return view.updateTime;
	}

	public static void reload(CListGridImgTxtView view) {
		// Goes through the same refresh path as the screen itself.
		view.onRefresh();
	}

	public static int getLastVisibleIndex(CListGridImgTxtView view) {
		return view.lastIndex;
	}

	public static void setLastVisibleIndex(CListGridImgTxtView view, int index) {
		view.lastIndex = index;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefreshing(CListGridImgTxtView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	/** The next page is about to load. */
	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
		// Sets loading together with the increment, so isLoading reports true as soon as the next
		// page is requested.
		view.loading = true;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}
}
