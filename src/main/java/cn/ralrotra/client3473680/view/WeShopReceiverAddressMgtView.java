/*
 * Builds the receiver-address screen as a vertical layout, with an add button above a list that
 * fills the remaining space. The constructor sets up the host activity's title bar and result
 * listener. It then runs AddressListInitTask once directly and starts an AddressLoadTask on a new
 * thread. Helper tasks reach the view's private state through the static accessors. The picking
 * flag is fixed at construction, and addressInfo is the only field that can be replaced
 * afterwards.
 */
package cn.ralrotra.client3473680.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.AddressInfo;
import unnamed.AddressListInitTask;
import unnamed.AddressListResultHandler;
import unnamed.AddressLoadTask;
import unnamed.LoadingDialog;

/**
 * The receiver address list (action 210): the add button and one row per address. Opened by the
 * cart with its loaded list, a tap picks the address (result 10002); otherwise it opens the detail.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private final BaseActivity activity;
	private final LoadingDialog progressDialog;
	private final Button addButton;
	private final ListView listView;
	/**
	 * Set once for the view's lifetime; helpers read it through isPicking.
	 */
	private final boolean picking;
	/**
	 * Null until a helper stores an address through setAddressInfo.
	 */
	private AddressInfo addressInfo;

	public WeShopReceiverAddressMgtView(BaseActivity activity, boolean picking) {
		super(activity);
		this.activity = activity;
		this.picking = picking;
		setOrientation(VERTICAL);
		progressDialog = LoadingDialog.create(activity);
		addButton = new Button(activity);
		addButton.setText(R.string.address_add);
		addView(addButton);
		listView = new ListView(activity);
		// A MATCH_PARENT height lets the list take the space left under the add button.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.initTitleBar(activity.getString(R.string.address_list_title), null);
		// Replaces the activity's previous result listener, so results returned to the activity
		// reach AddressListResultHandler until another view replaces it.
		activity.resultListener = new AddressListResultHandler(this);
		// Called with run() rather than on a thread, so it executes synchronously in the
		// constructor, before the background load starts on the next line.
		new AddressListInitTask(this).run();
		reloadAddresses(this);
	}

	/**
	 * These static accessors let helper classes in another package reach this view's private
	 * fields.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static Button getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	/**
	 * Returns the activity's handler; this view owns no handler of its own.
	 */
	public static Handler getHandler(WeShopReceiverAddressMgtView view) {
		return view.activity.handler;
	}

	public static AddressInfo getAddressInfo(WeShopReceiverAddressMgtView view) {
		return view.addressInfo;
	}

	public static void setAddressInfo(WeShopReceiverAddressMgtView view, AddressInfo info) {
		view.addressInfo = info;
	}

	public static boolean isPicking(WeShopReceiverAddressMgtView view) {
		return view.picking;
	}

	/** Shows the loaded addresses, on the screen's thread. */
	public static void showAddresses(WeShopReceiverAddressMgtView view) {
		// Each call posts a new task instance, so repeated calls queue separate runs on the
		// handler's thread.
		view.activity.handler.post(new AddressListInitTask(view));
	}

	public static void reloadAddresses(WeShopReceiverAddressMgtView view) {
		// Each call starts its own thread with a new AddressLoadTask; the constructor makes the
		// first such call.
		new Thread(new AddressLoadTask(view)).start();
	}
}
