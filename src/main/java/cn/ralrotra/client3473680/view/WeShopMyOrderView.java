/*
 * Lists the user's orders for one filter and pages through them. The constructor inflates the
 * layout, wires the home button and registers the view as the list's scroll listener. bind stores
 * the screen and filter, installs MyOrderResultListener as the screen's result listener, shows the
 * hint only for an empty first result, and shows that result. onScroll starts the next page on a
 * background thread with the shared OrderLoadTask. onOrdersLoaded posts OrderListUpdater back to
 * the screen's handler, while showOrders runs the updater directly. The page number, loading flag,
 * result and adapter are shared with those helpers through the static accessors.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.LayoutRelative;
import unnamed.ActionLauncher;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderResult;
import unnamed.MyOrderResultListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.ListScrollState;

/**
 * My orders: the orders of one filter (actionParam "FilterType=N"), 20 a page, the next page
 * loaded when the list is scrolled to its end; reloaded when a launched screen returns 60235.
 */
public class WeShopMyOrderView extends RelativeLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private String actionParam;
	private MyOrderResult orderResult;
	/**
	 * The orders shown so far, kept across pages.
	 */
	private ArrayList orders = new ArrayList();
	/**
	 * Starts at 1 and is raised by onScroll before each next-page load.
	 */
	private int page = 1;
	/**
	 * Guards against a second load starting while one is running.
	 */
	private boolean loading;
	private OrderListAdapter adapter;
	private ListScrollState pageData = new ListScrollState();
	private ListView listView;
	private View loadingView;
	private TextView hintView;
	/**
	 * One task instance, reused for every page load.
	 */
	private OrderLoadTask loadTask = new OrderLoadTask(this);

	public WeShopMyOrderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_myorder, this);
		listView = (ListView) findViewById(R.id.myorder_list);
		loadingView = findViewById(R.id.myorder_loading);
		hintView = (TextView) findViewById(R.id.myorder_hint);
		findViewById(R.id.myorder_home).setOnClickListener(new MyOrderHomeClickListener(this));
		listView.setOnScrollListener(this);
	}

	public void bind(BaseActivity activity, MyOrderResult order, String hint, String actionParam) {
		this.activity = activity;
		this.actionParam = actionParam;
		activity.resultListener = new MyOrderResultListener(this);
		hintView.setText(hint);
		// The hint is visible only when this first result has no order groups.
		hintView.setVisibility(order.orderGroups.isEmpty() ? View.VISIBLE : View.GONE);
		showOrders(order);
	}

	public void showOrders(MyOrderResult result) {
		orderResult = result;
		// Runs the updater on the calling thread, unlike onOrdersLoaded, which posts it to the
		// handler.
		new OrderListUpdater(this).run();
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Loads only when no load is running, the list has rows, and the last row is visible. For
		// example, first 15 with 5 visible and a total of 20 qualifies. The last result must also
		// have held at least 20 groups, so a shorter page counts as the end.
		if (!loading && total > 0 && first + visible >= total && orderResult != null && orderResult.orderGroups.size() >= 20) {
			// Set before the thread starts, so further scroll callbacks for the same position do
			// not start a second load.
			loading = true;
			page++;
			loadingView.setVisibility(View.VISIBLE);
			new Thread(loadTask).start();
		}
	}

	/**
	 * Only the position in onScroll matters; scroll state changes are ignored.
	 */
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static String getActionParam(WeShopMyOrderView v) {
		return v.actionParam;
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	/** The layout the order actions embed into: none, they open their own screens. */
	public static LayoutRelative getContainerLayout(WeShopMyOrderView v) {
		// Always null.
		return null;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.activity.handler;
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setPageIndex(WeShopMyOrderView v, int page) {
		v.page = page;
	}

	/**
	 * Nothing in this class sets loading back to false; it is reset only through this setter.
	 */
	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	public static MyOrderResult getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, MyOrderResult result) {
		v.orderResult = result;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListScrollState getPageData(WeShopMyOrderView v) {
		return v.pageData;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static View getLoadingView(WeShopMyOrderView v) {
		return v.loadingView;
	}

	/** The loaded page is shown on the screen's thread. */
	public static void onOrdersLoaded(WeShopMyOrderView v) {
		// Posting moves the list update onto the handler's thread.
		v.activity.handler.post(new OrderListUpdater(v));
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		// Hides the paging spinner before the error is shown.
		v.loadingView.setVisibility(View.GONE);
		ActionLauncher.showError(activity, message, null);
	}
}
