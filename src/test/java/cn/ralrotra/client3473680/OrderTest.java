/*
 * Drives the buyer's order screens under Robolectric against the stub shop server that
 * TestServer.Case supplies as server: the order list, an order's detail page, paying, logistics
 * and complaints. Tests either edit server.store before a screen opens or read it afterwards to
 * check what a request changed. Screens are reached through menu entries or through ActionItems
 * handed to ActionLauncher. The row helper builds row views from a list's adapter so their text
 * can be read and their buttons clicked without laying the list out.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.view.WeShopLogisticView;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;
import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;
import unnamed.ActionItem;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		// The login string is a static field that requests read, so it has to be set before any
		// screen opens; every test in this class starts as this buyer.
		UrlHelper.loginStr = "buyer-login-1";
	}

	/**
	 * The opened activity holds the order list as the first child of contentLayout, and the cast
	 * fails if the menu entry leads anywhere else.
	 */
	private WeShopMyOrderView openMyOrders() throws Exception {
		return (WeShopMyOrderView) TestServer.open(TestServer.openMenuEntry("我的订单")).contentLayout.getChildAt(0);
	}

	/**
	 * Passing null as convertView makes the adapter inflate a new row on each call, so each call
	 * returns a separate view bound to row i's data whose click handlers can be run directly.
	 */
	private static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/**
	 * Reads the status line of row i, the label that says whether the order waits for receipt or
	 * for a review.
	 */
	private static String subtitle(WeShopMyOrderView v, int i) {
		return ((TextView) row(WeShopMyOrderView.getListView(v), i).findViewById(R.id.order_row_subtitle)).getText().toString();
	}

	@Test
	public void confirmingReceiptInMyOrdersMovesTheOrderToReview() throws Exception {
		final WeShopMyOrderView orders = openMyOrders();
		// The seeded store holds two orders for this buyer: row 0 is order 2, waiting for payment,
		// and row 1 is order 1, waiting for receipt.
		assertEquals(2, WeShopMyOrderView.getListView(orders).getAdapter().getCount());
		assertEquals("待收货", subtitle(orders, 1));
		// The second action button on a to-receive row only asks for confirmation, and the request
		// goes out when the dialog's positive button is clicked.
		row(WeShopMyOrderView.getListView(orders), 1).findViewById(R.id.order_row_action2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The list reloads after the request, so the check waits until the same two rows
				// are back and row 1 now waits for a review.
				return WeShopMyOrderView.getListView(orders).getAdapter().getCount() == 2 && "待评价".equals(subtitle(orders, 1));
			}
		});
		// The store records the confirmed order with State 5, the same value that FilterType=5
		// finds in the last test.
		assertEquals(5, server.store.find("orders", "OrderID", Integer.valueOf(1)).getInt("State"));
	}

	@Test
	public void orderDetailShowsLinesAndChargesAndReloadsAfterConfirm() throws Exception {
		WeShopMyOrderView orders = openMyOrders();
		// Tapping the row body rather than an action button starts the detail screen for order 1,
		// which TestServer.open then runs from the intent taken off the list's activity.
		row(WeShopMyOrderView.getListView(orders), 1).performClick();
		BaseActivity detail = TestServer.open(TestServer.nextStarted(WeShopMyOrderView.getActivity(orders)));
		final WeShopOrderDetailPage page = (WeShopOrderDetailPage) detail.contentLayout.getChildAt(0);
		ListView lines = (ListView) page.findViewById(R.id.orderdetail_list);
		// Row 0 of the detail list is the first goods line, and row 1 carries the charge summary
		// with the total.
		assertEquals("蓝牙耳机", ((TextView) row(lines, 0).findViewById(R.id.nameView)).getText().toString());
		assertEquals("合计：¥109.00", ((TextView) row(lines, 1).findViewById(R.id.totalPriceView)).getText().toString());
		// On this order the detail page's second button confirms receipt with no dialog in
		// between, and the page reloads until its title ends with the new state.
		page.findViewById(R.id.orderdetail_second).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ((TextView) page.findViewById(R.id.orderdetail_title)).getText().toString().endsWith("待评价");
			}
		});
		// Besides reloading, the detail activity sets result code 60235 for the screen that opened
		// it.
		assertEquals(60235, shadowOf(detail).getResultCode());
	}

	@Test
	public void anOrderToPayShowsItsStoredTotalAndItsPayButtonOpensThePayScreen() throws Exception {
		// Changing Total before the list opens shows the price comes from the stored total: 34.8
		// is shown with two decimals as ¥34.80.
		server.store.find("orders", "OrderID", Integer.valueOf(2)).put("Total", 34.8);
		WeShopMyOrderView orders = openMyOrders();
		assertEquals("¥34.80", ((TextView) row(WeShopMyOrderView.getListView(orders), 0).findViewById(R.id.order_row_price)).getText().toString());
		row(WeShopMyOrderView.getListView(orders), 0).findViewById(R.id.order_row_action2).performClick();
		// For a to-pay row the same second action leads, once confirmed, to the pay screen instead
		// of a request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent pay = TestServer.nextStarted(WeShopMyOrderView.getActivity(orders));
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// TID carries the order id 2, and PayTypeList must hold two pay types.
		assertEquals(2L, pay.getLongExtra("TID", 0));
		assertEquals(2, ((java.util.ArrayList) pay.getSerializableExtra("PayTypeList")).size());
		row(WeShopMyOrderView.getListView(orders), 0).performClick();
		BaseActivity detail = TestServer.open(TestServer.nextStarted(WeShopMyOrderView.getActivity(orders)));
		WeShopOrderDetailPage page = (WeShopOrderDetailPage) detail.contentLayout.getChildAt(0);
		ListView lines = (ListView) page.findViewById(R.id.orderdetail_list);
		// The detail page shows the same stored total on the paid-amount line of row 1.
		assertEquals("实付：¥34.80", ((TextView) row(lines, 1).findViewById(R.id.priceView)).getText().toString());
		// On a to-pay order the detail page's second button starts paying instead of confirming
		// receipt, again for TID 2.
		page.findViewById(R.id.orderdetail_second).performClick();
		assertEquals(2L, TestServer.nextStarted(detail).getLongExtra("TID", 0));
	}

	@Test
	public void aPayThatCannotStartClosesItsDialogAndSaysSo() throws Exception {
		// A bare BaseActivity hosts the launch, so any activity started would come from the pay
		// action itself.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
		ActionItem pay = new ActionItem();
		pay.type = 231;
		// TID= carries no order id, so paying cannot start.
		pay.actionParam = "TID=";
		unnamed.ActionLauncher.launch(host, pay, null);
		// The progress dialog is captured while it is the latest one, so the assertion below
		// checks this dialog after the failure.
		final Dialog starting = ShadowDialog.getLatestDialog();
		TestServer.waitToast("支付启动失败，请稍后重试！");
		assertFalse(starting.isShowing());
		assertNull(shadowOf(host).getNextStartedActivity());
		// Clearing the toasts makes the second waitToast wait for a new toast instead of matching
		// the first one.
		ShadowToast.reset();
		ActionItem wallet = new ActionItem();
		wallet.actionId = 1;
		// PaylistActivity reads this ActionItem from its intent and must fail the same way, with
		// its fetching dialog closed.
		wallet.actionParam = "&TIDs=999";
		Robolectric.buildActivity(PaylistActivity.class, new Intent().putExtra("ActionItem", wallet)).setup();
		final Dialog fetching = ShadowDialog.getLatestDialog();
		TestServer.waitToast("支付启动失败，请稍后重试！");
		assertFalse(fetching.isShowing());
	}

	@Test
	public void logisticsShowTheParcelStepsWithDayLabels() throws Exception {
		// The added step is dated seven days back from now, 7 × 86400000 ms, so its expected day
		// label is formatted here with the same date rather than fixed.
		Date weekAgo = new Date(System.currentTimeMillis() - 7 * 86400000L);
		server.store.find("orders", "OrderID", Integer.valueOf(1)).getJSONArray("Logistic")
				.put(new JSONObject().put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(weekAgo)).put("Desc", "已揽件"));
		WeShopMyOrderView orders = openMyOrders();
		// The first action button on the to-receive row opens the logistics screen.
		row(WeShopMyOrderView.getListView(orders), 1).findViewById(R.id.order_row_action1).performClick();
		final WeShopLogisticView view = (WeShopLogisticView) TestServer.open(TestServer.nextStarted(WeShopMyOrderView.getActivity(orders))).contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The three seeded steps plus the one added above make four rows.
				return WeShopLogisticView.getAdapter(view).getCount() == 4;
			}
		});
		ListView list = (ListView) view.findViewById(R.id.logistic_list);
		assertEquals("12-15", ((TextView) row(list, 0).findViewById(R.id.logistic_tplblock_day)).getText().toString());
		// Row 1 shares row 0's day, 12-15, and its day label is hidden, while row 2 starts 12-14
		// and shows its own.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.logistic_tplblock_day).getVisibility());
		assertEquals("12-14", ((TextView) row(list, 2).findViewById(R.id.logistic_tplblock_day)).getText().toString());
		assertEquals("18:30", ((TextView) row(list, 0).findViewById(R.id.logistic_tplblock_time)).getText().toString());
		// The added step comes last and shows its own day label.
		assertEquals(new SimpleDateFormat("MM-dd").format(weekAgo), ((TextView) row(list, 3).findViewById(R.id.logistic_tplblock_day)).getText().toString());
	}

	@Test
	public void complaintIsSentAndClosesWith60235ButNotEmpty() throws Exception {
		ActionItem action = new ActionItem();
		// Type 237 with OID=1 opens the complaint screen for order 1.
		action.type = 237;
		action.actionParam = "OID=1";
		final WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", action)).setup().get();
		// Submitting with an empty message is refused with a toast asking for the complaint text.
		argue.findViewById(R.id.argue_submit).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "请输入投诉内容".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		((EditText) argue.findViewById(R.id.argue_message)).setText("一直没发货");
		// the server out of reach: the progress goes and the user is told, the screen stays
		String serverUrl = UrlHelper.serverUrl;
		// The address is saved so it can be put back for the last submit; nothing answers on port
		// 1 of this host.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		argue.findViewById(R.id.argue_submit).performClick();
		TestServer.waitToast("请求失败，请稍后重试");
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertFalse(argue.isFinishing());
		UrlHelper.serverUrl = serverUrl;
		// With the address back, the same text is sent and the screen finishes with result code
		// 60235.
		argue.findViewById(R.id.argue_submit).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return argue.isFinishing();
			}
		});
		assertEquals(60235, shadowOf(argue).getResultCode());
		// The store keeps the text as the first complaint.
		assertEquals("一直没发货", server.store.array("complaints").getJSONObject(0).getString("Message"));
	}

	@Test
	public void aFilterWithoutOrdersShowsItsHintAndTheConfirmedOrderIsToReview() throws Exception {
		// The order list is started from the home activity, main, this time rather than from a
		// menu entry.
		final main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem toReview = new ActionItem();
		toReview.type = 232;
		// FilterType=5 limits the list to orders waiting for a review, and the seeded store has
		// none.
		toReview.actionParam = "FilterType=5";
		unnamed.ActionLauncher.launch(home, toReview, null);
		WeShopMyOrderView empty = (WeShopMyOrderView) TestServer.open(TestServer.nextStarted(home)).contentLayout.getChildAt(0);
		TextView hint = (TextView) empty.findViewById(R.id.myorder_hint);
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertEquals("没有待评价的订单", hint.getText().toString());
		// Setting order 1 to State 5 in the store is enough for the same filter to return it on
		// the next launch.
		server.store.find("orders", "OrderID", Integer.valueOf(1)).put("State", 5);
		unnamed.ActionLauncher.launch(home, toReview, null);
		WeShopMyOrderView one = (WeShopMyOrderView) TestServer.open(TestServer.nextStarted(home)).contentLayout.getChildAt(0);
		assertEquals(1, WeShopMyOrderView.getListView(one).getAdapter().getCount());
	}
}
