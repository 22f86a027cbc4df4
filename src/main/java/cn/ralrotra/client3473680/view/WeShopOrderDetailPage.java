/*
 * Shows one order's detail: a title, the product and charge rows through OrderDetailAdapter, and
 * up to two action buttons. bind stores the detail, installs OrderDetailResultListener as the
 * screen's result listener and shows the detail at once. show rebuilds the list adapter and sets
 * the buttons from the order's actions. A reload goes through the static setter and then
 * showOrderDetail, which posts show to the screen's handler.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailPayListener;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSelectListener;

/**
 * Order detail: the product lines and the charges row, and the order's actions as buttons at the
 * bottom (the first: pay or confirm; the second, already confirmed). Reloaded when a launched
 * screen returns 60235.
 */
public class WeShopOrderDetailPage extends RelativeLayout {
	private BaseActivity activity;
	private OrderDetailResult orderDetail;
	/**
	 * Created with this page and handed out through getLoader as a plain Runnable.
	 */
	private OrderDetailLoader loader = new OrderDetailLoader(this);
	private TextView titleView;
	private ListView listView;
	private Button firstButton;
	private Button secondButton;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_orderdetail, this);
		titleView = (TextView) findViewById(R.id.orderdetail_title);
		listView = (ListView) findViewById(R.id.orderdetail_list);
		firstButton = (Button) findViewById(R.id.orderdetail_first);
		secondButton = (Button) findViewById(R.id.orderdetail_second);
	}

	public void bind(BaseActivity activity, OrderDetailResult orderDetail) {
		this.activity = activity;
		this.orderDetail = orderDetail;
		activity.resultListener = new OrderDetailResultListener(this);
		// show runs directly here, so bind must be called on the thread that owns the views.
		show();
	}

	/** Shows the stored detail on the screen's thread (the loader calls it from its own). */
	public void showOrderDetail() {
		activity.handler.post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	private void show() {
		titleView.setText(orderDetail.title);
		// A fresh adapter is built on every show, so a new detail replaces the old rows.
		listView.setAdapter(new OrderDetailAdapter(this, activity, orderDetail));
		// Both buttons are hidden first, so a detail with fewer actions does not leave old buttons
		// showing.
		firstButton.setVisibility(GONE);
		secondButton.setVisibility(GONE);
		if (orderDetail.actions.size() > 0) {
			ActionItem first = (ActionItem) orderDetail.actions.get(0);
			firstButton.setVisibility(VISIBLE);
			firstButton.setText(first.title);
			// Action type 244 gets the confirm listener; any other type gets the pay listener.
			firstButton.setOnClickListener(first.type == 244 ? new OrderDetailConfirmListener(this, first) : new OrderDetailPayListener(this, first));
		}
		if (orderDetail.actions.size() > 1) {
			secondButton.setVisibility(VISIBLE);
			secondButton.setText(((ActionItem) orderDetail.actions.get(1)).title);
			// This listener gets only the page, not the second action item.
			secondButton.setOnClickListener(new OrderDetailSelectListener(this));
		}
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetailResult getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailResult detail) {
		page.orderDetail = detail;
	}

	public static Runnable getLoader(WeShopOrderDetailPage page) {
		return page.loader;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page) {
		return page.activity.handler;
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		ActionLauncher.showError(activity, message, null);
	}
}
