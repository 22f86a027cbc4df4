/*
 * Shows a paged server list: bind builds a ListView above a footer with a spinning progress bar,
 * then starts ListLoadRunnable on a new thread for page 1. A loaded page is stored with setResult
 * and handed to ListUpdateRunnable through the handler, so the rows change on the handler's
 * thread. Scrolling is forwarded to ListScrollListener, which reads and moves page,
 * lastVisibleIndex and loading through the static accessors. The activity's result listener is
 * pointed at this view, so its reload and load callbacks reach it.
 */
package cn.ralrotra.client3473680.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.CallbackResultListener;
import unnamed.ListLoadCallback;
import unnamed.ListLoadRunnable;
import unnamed.ListPageResult;
import unnamed.ListReloadCallback;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.LoadResult;
import unnamed.ScrollListener;

/**
 * A full server list: loads page 1 itself, the next page when scrolled to the end (with a loading
 * footer), reloads on refresh/retry; a failed status replaces the rows with its message.
 */
public class CListFullView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ActionItem pageItem;
	private ListView listView;
	private View footerView;
	private ListPageResult result;
	private final ArrayList items = new ArrayList();
	private final ArrayList entries = new ArrayList();
	/**
	 * The page number the load task asks for next; it is 1 after bind and after each reload.
	 */
	private int page = 1;
	/**
	 * Keeps its previous value when a failed page arrives, because setResult copies it only on
	 * success.
	 */
	private int pageCount = 1;
	/**
	 * -1 means no last visible row has been recorded yet; reload sets it back to -1.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean firstLoad = true;
	private ScrollListener scrollListener;
	private Runnable loadTask;
	/**
	 * Created with the view, so it is bound to the looper of the thread that built the view, and
	 * postResult's update runs on that thread.
	 */
	private final Handler handler = new Handler();

	public CListFullView(Context context) {
		super(context);
	}

	/** Shows the list that item names (SourceID the list, ActionParam its parameters) and loads page 1. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.pageItem = item;
		listView = new ListView(activity);
		footerView = LayoutInflater.from(activity).inflate(R.layout.footer, null);
		footerView.findViewById(R.id.XListViewFooterProgressBar).setVisibility(View.VISIBLE);
		// The view itself is the ListView's scroll listener and passes only the three counts of
		// each onScroll to this helper.
		scrollListener = new ListScrollListener(this);
		listView.setOnScrollListener(this);
		setOrientation(VERTICAL);
		// Height 0 with weight 1 lets the list take all the height that the footer leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footerView);
		loadTask = new ListLoadRunnable(this);
		// Replaces any listener the activity held, so only the most recently bound list gets its
		// reload and load callbacks.
		activity.resultListener = new CallbackResultListener(new ListReloadCallback(this), new ListLoadCallback(this));
		// The first page loads off the UI thread while the visible footer serves as its indicator.
		new Thread(loadTask).start();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getPageItem(CListFullView view) {
		return view.pageItem;
	}

	public static String getUrl(CListFullView view) {
		return view.pageItem.sourceId;
	}

	public static String getParams(CListFullView view) {
		return view.pageItem.actionParam;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static ListPageResult getResult(CListFullView view) {
		return view.result;
	}

	/** A loaded page also brings the page count. */
	public static void setResult(CListFullView view, ListPageResult result) {
		view.result = result;
		// A failed status keeps the old pageCount, so paging limits stay those of the last good
		// page.
		if (result.status.success) {
			view.pageCount = result.pageCount;
		}
	}

	public static ArrayList getItems(CListFullView view) {
		return view.items;
	}

	public static ArrayList getEntries(CListFullView view) {
		return view.entries;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void nextPage(CListFullView view) {
		// Only advances the counter; starting the load and setting loading are left to the caller.
		view.page++;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getLastVisibleIndex(CListFullView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(CListFullView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(CListFullView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListFullView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setFirstLoad(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	/** Shows the loaded page on the UI thread. */
	public static void postResult(CListFullView view) {
		view.handler.post(new ListUpdateRunnable(view));
	}

	/** Ends a refresh. */
	public static void finishRefresh(CListFullView view) {
		view.refreshing = false;
	}

	/** Refresh / retry: loads page 1 again, replacing the rows. */
	public static void reload(CListFullView view) {
		// Skipped while loading is set, so a refresh does not start a second load thread over a
		// page that is in progress.
		if (view.loading) {
			return;
		}
		view.refreshing = true;
		// For example, after paging to page 3 a reload asks for page 1 again and forgets
		// lastVisibleIndex, so the next scroll to the end counts as new.
		view.page = 1;
		view.lastVisibleIndex = -1;
		view.footerView.setVisibility(View.VISIBLE);
		new Thread(view.loadTask).start();
	}

	/** A failed load ends the loading state; the rows are then replaced by the message. */
	public void showError(LoadResult status) {
		// Hides the spinner footer and clears both refreshing and loading, so a later reload or
		// scroll can start a new load.
		footerView.setVisibility(View.GONE);
		finishRefresh(this);
		loading = false;
	}
}
