/*
 * Shows a server list in an XListView whose first page arrives already loaded. bind records the
 * paging from that page, marks the list as on its last page when nothing more remains, and fills
 * it at once with a ListUpdater. A ListNextPageTask is set as the list's load-more task. startLoad
 * runs a ListLoader on a new thread, and showLoadedData posts a ListUpdater back through
 * uiHandler. The helper classes read and change the paging, items and adapter through the static
 * accessors.
 */
package cn.ralrotra.client3473680.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.XListView;
import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListAdapter;
import unnamed.ListLoader;
import unnamed.ListNextPageTask;
import unnamed.ListUpdater;
import unnamed.ListScrollState;

/**
 * A simple server list (e.g. a coupon list): rows of icon, title and detail, 20 a page; the
 * footer loads the next page, which is appended; a row runs its action.
 */
public class MListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem listInfo;
	private CouponListResult result;
	/**
	 * Both stay 1 when the page carries no paging, which makes the list count as on its last page.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private XListView listView;
	private ArrayList items;
	private ListAdapter listAdapter;
	private final ListScrollState pageData = new ListScrollState();
	/**
	 * Bound to the thread that constructs the view, normally the UI thread, so showLoadedData runs
	 * ListUpdater there.
	 */
	private final Handler uiHandler = new Handler();

	public MListView(Context context) {
		super(context);
	}

	/** Shows page 1 (already loaded) of the list that item names (its ActionParam). */
	public void bind(BaseActivity activity, ActionItem item, CouponListResult page) {
		this.activity = activity;
		this.listInfo = item;
		listView = new XListView(activity);
		listView.setLoadMoreTask(new ListNextPageTask(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		result = page;
		if (page.paging != null) {
			currentPage = page.paging.currentPage;
			pageCount = page.paging.pageCount;
		}
		// Page 1 of 3 leaves more to load. Page 3 of 3, or the default 1 of 1, marks the last
		// page.
		listView.isLastPage = currentPage >= pageCount;
		// Runs inline, since bind itself builds the views; later updates are posted through
		// showLoadedData.
		new ListUpdater(this).run();
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static ActionItem getListInfo(MListView view) {
		return view.listInfo;
	}

	public static CouponListResult getResult(MListView view) {
		return view.result;
	}

	public static void setResult(MListView view, CouponListResult result) {
		view.result = result;
	}

	public static int getCurrentPage(MListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int count) {
		view.pageCount = count;
	}

	public static XListView getListView(MListView view) {
		return view.listView;
	}

	public static Handler getUiHandler(MListView view) {
		return view.uiHandler;
	}

	public static ArrayList getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, ArrayList items) {
		view.items = items;
	}

	public static ListAdapter getListAdapter(MListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(MListView view, ListAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static ListScrollState getPageData(MListView view) {
		return view.pageData;
	}

	/** Loads the current page off the UI thread. */
	public static void startLoad(MListView view) {
		new Thread(new ListLoader(view)).start();
	}

	/** Shows the loaded page on the UI thread. */
	public static void showLoadedData(MListView view) {
		view.uiHandler.post(new ListUpdater(view));
	}
}
