/*
 * Builds a paged list screen on PagedListScreen: a home button, a list that fills the remaining
 * height, and a footer whose progress bar is set visible. bind lays these out and calls start,
 * which loads page 1 on a worker thread; PagedListScreen.show later calls createAdapter once and
 * hides the footer through loadEnded. Scroll events go to a CListViewScrollListener, which reaches
 * the inherited paging state through the static accessors, and prepareLoad advances the page
 * before the next load.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.HomeClickListener;
import unnamed.ListItemAdapter;
import unnamed.CListViewScrollListener;
import unnamed.ScrollListener;

/**
 * A plain server list with a home button: the next page loads at the end of the list (with a
 * loading footer) and is appended.
 */
public class CListView extends PagedListScreen implements AbsListView.OnScrollListener {
	private ListView listView;
	private View footer;
	private ScrollListener scrollListener;

	public CListView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		setOrientation(VERTICAL);
		Button home = new Button(activity);
		home.setText(R.string.list_home);
		home.setOnClickListener(new HomeClickListener(this));
		addView(home);
		listView = new ListView(activity);
		// Created before the list gets this view as its scroll listener, because onScroll forwards
		// to it without a null check.
		scrollListener = new CListViewScrollListener(this);
		listView.setOnScrollListener(this);
		// Height 0 with weight 1 lets the list take the space left between the button and the
		// footer.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footer = LayoutInflater.from(activity).inflate(R.layout.footer, null);
		footer.findViewById(R.id.XListViewFooterProgressBar).setVisibility(View.VISIBLE);
		addView(footer);
		// Must follow the list setup, because the load result later reaches createAdapter, which
		// sets the adapter on listView.
		start(activity, item);
	}

	BaseAdapter createAdapter() {
		ListItemAdapter rows = new ListItemAdapter(this, activity, pageItem, items);
		listView.setAdapter(rows);
		return rows;
	}

	void loadStarted() {
		footer.setVisibility(View.VISIBLE);
	}

	void loadEnded() {
		footer.setVisibility(View.GONE);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static int getLastIndex(CListView view) {
		return view.lastIndex;
	}

	public static void setLastIndex(CListView view, int index) {
		view.lastIndex = index;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	/** The next page is about to load. */
	public static void prepareLoad(CListView view) {
		// The page is advanced first so that the Loader requests the next one: page 2 becomes 3.
		// On success, show then replaces page with the number the server returns.
		view.page++;
		view.loading = true;
	}

	public static View getFooter(CListView view) {
		return view.footer;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}
}
