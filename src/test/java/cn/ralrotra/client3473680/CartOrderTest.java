/*
 * Robolectric tests of the buying flow: cart, order confirmation, buy-now coupons and quantity,
 * payment, and the finish page, all run against the TestServer fixture. start() logs in a buyer
 * and seeds two shop-11 items (101 at 30 with stock 5, 102 at 20 with stock 10) and one default
 * receiver. Screens are opened by launching an ActionItem from a host BaseActivity, and each next
 * screen is picked up with next(). Results are checked on the views and in the store's "orders"
 * and "carts" arrays. PayProvider.result is a static value that decides what a payment attempt
 * returns.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pay.sdk.PayProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3473680.component.MyRange;
import cn.ralrotra.client3473680.view.WeShopCartView;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class CartOrderTest extends TestServer.Case {
	@Before
	public void start() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		server.store.array("items").put(new JSONObject("{ItemID:101,Title:'帆布包',Price:30,ShopID:11,ShopName:'小王的店',Stock:5}"))
				.put(new JSONObject("{ItemID:102,Title:'马克杯',Price:20,ShopID:11,ShopName:'小王的店',Stock:10}"));
		server.store.array("receivers").put(new JSONObject("{ID:501,UserID:1,ReceiverName:'王小明',MobileNumber:'13800000001',PhoneNumber:'',Address:'朝阳路1号',City:10,IsDefault:true}"));
	}

	@After
	public void stop() {
		// Puts the static provider result back to the 6001 form after every test, undoing the
		// success value the payment test sets, so later tests start with the same value.
		PayProvider.result = "resultStatus={6001};memo={};result={}";
	}

	/** Runs an action from a plain screen and opens the screen it starts. */
	private static BaseActivity open(int type, String param) throws Exception {
		// The host is started with an empty Intent; ActionLauncher then starts the screen for the
		// action's type and parameter, for example 250 with "" for the cart and 230 with
		// "ItemID=101&BuyCount=4" for buy-now.
		final BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		ActionLauncher.launch(host, action, null);
		return next(host, BaseActivity.class);
	}

	/**
	 * Holds the screen next() built when that screen is not a BaseActivity, because next() returns
	 * null in that case; tests read it as a WeShopPayActivity or a PaylistActivity.
	 */
	private static Activity started;

	/** Waits for the next screen activity starts, and creates it. */
	private static BaseActivity next(final Activity activity, Class type) throws Exception {
		Intent intent = TestServer.nextStarted(activity);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// A BaseActivity is returned to the caller; any other class is built, kept in started, and
		// null is returned.
		if (type != BaseActivity.class) {
			started = (Activity) Robolectric.buildActivity(type, intent).setup().get();
			return null;
		}
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private JSONObject lastOrder() throws Exception {
		JSONArray orders = server.store.array("orders");
		// Throws a JSONException when no order exists, since index -1 is out of range.
		return orders.getJSONObject(orders.length() - 1);
	}

	private void putCart() throws Exception {
		// Item 101 x 1 at 30 plus item 102 x 2 at 20 gives the 70.00 cart total checked in the
		// first test.
		server.store.array("carts").put(new JSONObject("{UserID:1,ItemID:101,Num:1}")).put(new JSONObject("{UserID:1,ItemID:102,Num:2}"));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void waitText(final View root, final int id, final String expected) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return text(root, id).equals(expected);
			}
		});
	}

	private static void waitDialog(final String message) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// The message must match exactly, and the dialog must still be showing, so a
				// dismissed dialog with the same text does not count.
				return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
			}
		});
	}

	/**
	 * A 10-off coupon with threshold 50 is added for shop 11, so the cart's 70 plus 8 freight
	 * becomes 68 before the user picks anything.
	 */
	@Test
	public void cartConfirmWithTheDefaultReceiverSubmitsThenPays() throws Exception {
		server.store.array("orderCoupons").put(new JSONObject("{ID:303,ShopID:11,Type:1,Title:'满50减10',Value:10,Threshold:50}"));
		putCart();
		BaseActivity cartScreen = open(250, "");
		WeShopCartView cart = (WeShopCartView) cartScreen.contentLayout.getChildAt(0);
		ListView rows = (ListView) cart.findViewById(R.id.cart_list);
		// Three rows for two items; row 2 holds the second item, 马克杯.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("马克杯", text(rows.getAdapter().getView(2, null, rows), R.id.cart_name));
		assertEquals("合计：¥70.00", text(cart, R.id.cart_total));
		cart.findViewById(R.id.cart_checkout).performClick();

		BaseActivity confirm = next(cartScreen, BaseActivity.class);
		WeShopOrderCartView order = (WeShopOrderCartView) confirm.contentLayout.getChildAt(0);
		assertEquals("收货人： 王小明  13800000001", text(order, R.id.order_receiver_name));
		waitText(order, R.id.order_freight, "运费：¥8.00\n快递  ¥8.00");
		// the shop's summary row shows its promotions and applies the last of its two enabled coupons
		ListView list = (ListView) order.findViewById(R.id.order_cart_list);
		// Drawing the summary row is what applies the shop's coupon to the total, so it is drawn
		// before the total is read.
		list.getAdapter().getView(1, null, list);
		assertEquals("合计：¥68.00", text(order, R.id.order_total));
		// choosing the 5 off voucher replaces it, also when the row is drawn again
		list.getAdapter().getView(1, null, list).findViewById(R.id.layoutWechName).performClick();
		// Item 1 in the coupon dialog is the 5-off voucher: 70 + 8 - 5 = 73, which must stay 73
		// when the row is drawn again.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		list.getAdapter().getView(1, null, list);
		assertEquals("合计：¥73.00", text(order, R.id.order_total));
		((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.etndTxtLineEdit)).setText("周末送");
		order.findViewById(R.id.order_submit).performClick();

		next(confirm, WeShopPayActivity.class);
		JSONObject made = lastOrder();
		assertEquals(73.0, made.getDouble("Total"), 0.001);
		assertEquals("周末送", made.getString("Comment"));
		// Submitting the order empties the buyer's cart, and the pay screen receives the new
		// OrderID as its TIDs.
		assertEquals(0, server.store.array("carts").length());
		assertEquals(made.getLong("OrderID") + "", WeShopPayActivity.getTids((WeShopPayActivity) started));
	}

	@Test
	public void cartNotesStayWithTheirShopWhenARowIsReusedForAnotherShop() throws Exception {
		putCart();
		// A third cart line from shop 12 creates a second shop group, so the confirmation list has
		// one title row per shop.
		server.store.array("carts").put(new JSONObject("{UserID:1,ItemID:901,Num:1,Title:'T恤',Price:40,ShopID:12,ShopName:'小李的店'}"));
		BaseActivity cartScreen = open(250, "");
		cartScreen.contentLayout.getChildAt(0).findViewById(R.id.cart_checkout).performClick();
		BaseActivity confirm = next(cartScreen, BaseActivity.class);
		WeShopOrderCartView order = (WeShopOrderCartView) confirm.contentLayout.getChildAt(0);
		ListView list = (ListView) order.findViewById(R.id.order_cart_list);
		// the first shop's title row, scrolled away, is drawn again for the second shop
		View row = list.getAdapter().getView(0, null, list);
		((TextView) row.findViewById(R.id.etndTxtLineEdit)).setText("周末送");
		// Passing the old row as convertView reuses it for shop 12's title; the empty note proves
		// shop 11's text did not carry over.
		row = list.getAdapter().getView(2, row, list);
		assertEquals("", text(row, R.id.etndTxtLineEdit));
		((TextView) row.findViewById(R.id.etndTxtLineEdit)).setText("下午送");
		order.findViewById(R.id.order_submit).performClick();

		next(confirm, WeShopPayActivity.class);
		JSONArray orders = server.store.array("orders");
		// One order is made per shop, in list order, so shop 11's order is second to last and shop
		// 12's order is last.
		assertEquals("周末送", orders.getJSONObject(orders.length() - 2).getString("Comment"));
		assertEquals("下午送", lastOrder().getString("Comment"));
	}

	@Test
	public void cartSubmitWithoutReceiverAsksForOneAndOpensTheNewAddressForm() throws Exception {
		// An empty receivers array leaves the confirm screen without a default address.
		server.store.data.put("receivers", new JSONArray());
		int orders = server.store.array("orders").length();
		putCart();
		BaseActivity cartScreen = open(250, "");
		((WeShopCartView) cartScreen.contentLayout.getChildAt(0)).findViewById(R.id.cart_checkout).performClick();
		BaseActivity confirm = next(cartScreen, BaseActivity.class);
		WeShopOrderCartView order = (WeShopOrderCartView) confirm.contentLayout.getChildAt(0);
		order.findViewById(R.id.order_submit).performClick();
		waitDialog("请填写收货地址！");
		order.findViewById(R.id.order_receiver).performClick();
		Intent form = shadowOf(confirm).getNextStartedActivity();
		// Tapping the receiver area opens the address form, action type 211, flagged as the first
		// address, and no order has been added.
		assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).type);
		assertTrue(form.getBooleanExtra("IsFirst", false));
		assertEquals(orders, server.store.array("orders").length());
	}

	@Test
	public void buyNowCouponRulesSetTheTotalAndTheChosenCouponIsSent() throws Exception {
		// A 500 voucher with threshold 0 is larger than the 120 total, which checks that the total
		// stops at 0.00 and does not go negative.
		server.store.array("orderCoupons").put(new JSONObject("{ID:303,ShopID:11,Type:3,Title:'大额券',Value:500,Threshold:0}"));
		BaseActivity screen = open(230, "ItemID=101&BuyCount=4");
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) screen.contentLayout.getChildAt(0);
		assertEquals("王小明", text(view, R.id.submit_receiver_name));
		waitText(view, R.id.submit_total, "合计：¥120.00");
		// coupons: 0 = 10 off above 100, 1 = 5 voucher, 2 = 500 voucher, 3 = none
		String[] totals = { "合计：¥110.00", "合计：¥115.00", "合计：¥0.00", "合计：¥120.00", "合计：¥110.00" };
		// The loop pairs picks[i] with totals[i + 1]: 1 gives 115, 2 gives 0.00, 3 (none) gives
		// 120, and 0 gives 110 again, so the 10-off coupon is the one submitted.
		int[] picks = { 1, 2, 3, 0 };
		pickCoupon(view, 0);
		assertEquals(totals[0], text(view, R.id.submit_total));
		for (int i = 0; i < picks.length; i++) {
			pickCoupon(view, picks[i]);
			assertEquals(totals[i + 1], text(view, R.id.submit_total));
		}
		assertEquals("10.00元优惠券", text(view, R.id.submit_coupon));
		view.findViewById(R.id.submit_button).performClick();
		next(screen, WeShopPayActivity.class);
		assertEquals(110.0, lastOrder().getDouble("Total"), 0.001);
	}

	@Test
	public void buyNowQuantityIsCappedAtTheStockAndRepricedWithItsFreight() throws Exception {
		// the SKU 黑色/L: its own price 65 and stock 8
		BaseActivity screen = open(230, "ItemID=5&SkuID=106&BuyCount=1");
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) screen.contentLayout.getChildAt(0);
		waitText(view, R.id.submit_total, "合计：¥73.00");
		view.findViewById(R.id.submit_count).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		android.widget.EditText input = MyRange.getInput((MyRange) dialog.findViewById(R.id.myrange));
		// a cancelled edit is gone when the dialog opens again
		input.setText("3");
		dialog.findViewById(R.id.number_cancel).performClick();
		view.findViewById(R.id.submit_count).performClick();
		assertEquals("1", input.getText().toString());
		// Typing 9 is capped at once to the SKU stock of 8.
		input.setText("9");
		assertEquals("8", input.getText().toString());
		dialog.findViewById(R.id.number_ok).performClick();
		// 8 x 65 reaches free shipping
		waitText(view, R.id.submit_total, "合计：¥520.00");
		assertEquals("8", text(view, R.id.submit_count));
		view.findViewById(R.id.submit_button).performClick();
		next(screen, WeShopPayActivity.class);
		assertEquals("黑色 L", lastOrder().getJSONArray("Products").getJSONObject(0).getString("Description"));
	}

	/**
	 * The coupon list sits two levels under the dialog's content view; a pick must close the
	 * dialog, which the assertFalse checks.
	 */
	private static void pickCoupon(WeShopOrderSubmitView view, int position) {
		view.findViewById(R.id.submit_coupon_row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void payUnpaidShowsTheProviderErrorThenPaidCheckOpensTheFinishPage() throws Exception {
		// The same object is stored in the "orders" array, so setting its State later changes what
		// the server reports for order 900.
		JSONObject order = new JSONObject("{OrderID:900,UserID:1,Total:73,State:3}");
		server.store.array("orders").put(order);
		ArrayList types = new ArrayList();
		ActionItem wallet = new ActionItem();
		wallet.title = "支付宝";
		wallet.actionId = 1;
		// uiControl 9000 is given as the pay type's uiControl; 9000 is also the resultStatus of
		// the success string, the result code PaylistActivity finishes with, and the code fed back
		// to the pay screen.
		wallet.uiControl = 9000;
		types.add(wallet);
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class,
				new Intent().putExtra("TIDs", "900").putExtra("toUID", 2L).putExtra("PayTypeList", types)).setup().get();
		ListView list = (ListView) pay.findViewById(R.id.pay_types);
		// With the 6001 result from stop(), the payment is reported as cancelled.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		next(pay, PaylistActivity.class);
		waitDialog("支付已取消");

		PayProvider.result = "resultStatus={9000};memo={};result={out_trade_no=PAY-900&total_fee=73.00}";
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		next(pay, PaylistActivity.class);
		final Activity paylist = started;
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return paylist.isFinishing();
			}
		});
		assertEquals(9000, shadowOf(paylist).getResultCode());

		// The result is fed back by hand because PaylistActivity was built on its own and does not
		// deliver it; confirming then makes the pay screen check the order's state on the server.
		shadowOf(pay).receiveResult(new Intent(pay, PaylistActivity.class), 9000, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitDialog("订单尚未支付");
		// With State 3 the check reports the order as not yet paid; with State 6 it opens the
		// finish page and closes the pay screen.
		order.put("State", 6);
		shadowOf(pay).receiveResult(new Intent(pay, PaylistActivity.class), 9000, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BaseActivity finish = next(pay, BaseActivity.class);
		assertTrue(pay.isFinishing());
		assertEquals("购买成功", text(finish.contentLayout, R.id.finish_text));
	}

	@Test
	public void finishPageGoesToMainAndToMyOrdersAndTheBackKeyClosesWithResultOne() throws Exception {
		// buyok false shows the "submitted, not yet paid" text instead of the success text.
		BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("buyok", false)).setup().get();
		assertEquals("订单已提交，尚未支付", text(finish.contentLayout, R.id.finish_text));
		finish.contentLayout.findViewById(R.id.finish_home).performClick();
		Intent home = shadowOf(finish).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The home button returns to main with CLEAR_TOP and SINGLE_TOP, and with no other flags.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		finish.contentLayout.findViewById(R.id.finish_orders).performClick();
		assertTrue(next(finish, BaseActivity.class).getIntent().hasExtra("Order"));
		finish.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key closes the finish page with result code 1.
		assertEquals(1, shadowOf(finish).getResultCode());
	}
}
