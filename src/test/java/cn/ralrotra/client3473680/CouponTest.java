/*
 * Robolectric tests of the coupon screen, MyCouponActivity, against the TestServer fixture, for a
 * buyer logged in by prepare(). Adapter position 0 is the redeem entry that opens the key dialog,
 * and coupon rows start at position 1, so waitForRows expects rows + 1 and row(i) asks for
 * position i + 1. The tests redeem a key, accept and delete an offered coupon, refresh an empty
 * list, reuse rows, and handle a request that fails. Each change is made in server.store and then
 * read back from the list after the screen reloads.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
	}

	/**
	 * Builds the screen from the intent of the "我的优惠券" menu entry and waits for the fixture's two
	 * coupon rows to load.
	 */
	private MyCouponActivity openFromMenu() throws Exception {
		Intent next = TestServer.openMenuEntry("我的优惠券");
		final MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, next).setup().get();
		waitForRows(coupons, 2);
		return coupons;
	}

	private static void waitForRows(final MyCouponActivity a, final int rows) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				ListView list = MyCouponActivity.getListView(a);
				// A null adapter means the list has not loaded yet; it counts only once it holds
				// the redeem entry plus the expected rows.
				return list.getAdapter() != null && list.getAdapter().getCount() == rows + 1;
			}
		});
	}

	private static View row(MyCouponActivity a, int i) {
		ListView list = MyCouponActivity.getListView(a);
		return list.getAdapter().getView(i + 1, null, list);
	}

	@Test
	public void menuEntryListsMyCouponsAndOfferedOnes() throws Exception {
		MyCouponActivity a = openFromMenu();
		assertEquals("全店满100减10", ((TextView) row(a, 0).findViewById(R.id.shop_name_item)).getText().toString());
		assertEquals("积分抵用券", ((TextView) row(a, 1).findViewById(R.id.shop_name_item)).getText().toString());
	}

	@Test
	public void aKeyDrawsItsCouponOnceOnly() throws Exception {
		// Giving coupon 3 an action of type 221 makes its row start another screen when tapped,
		// which the test checks after the draw.
		server.store.find("coupons", "CouponID", Integer.valueOf(3)).put("Action", new org.json.JSONObject("{Type:221,ActionParam:'ItemID=5'}"));
		final MyCouponActivity a = openFromMenu();
		redeem(a, "GIFT2026");
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_text);
				return text != null && text.getText().toString().contains("订单立减券");
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_ok).performClick();
		// The drawn coupon adds a third row once the dialog is confirmed.
		waitForRows(a, 3);
		// all coupons shown: the drawn one's row opens its action
		MyCouponActivity.getListView(a).performItemClick(row(a, 1), 2, 2);
		TestServer.nextStarted(a);
		// A second redeem with the same key is refused with the "already used" toast.
		redeem(a, "GIFT2026");
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "该券码已被使用".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void acceptingThenDeletingAnOfferedCouponReloadsTheList() throws Exception {
		MyCouponActivity a = openFromMenu();
		row(a, 1).findViewById(R.id.btn_to_use).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() throws Exception {
				// Accepting sets Accepted on the server's user-coupon record with LogID 2, the
				// offered one.
				return server.store.find("userCoupons", "LogID", Integer.valueOf(2)).getBoolean("Accepted");
			}
		});
		// Accepting keeps two rows; deleting that coupon reloads the list with only the first.
		waitForRows(a, 2);
		row(a, 1).findViewById(R.id.btn_to_delete).performClick();
		waitForRows(a, 1);
		assertEquals("全店满100减10", ((TextView) row(a, 0).findViewById(R.id.shop_name_item)).getText().toString());
	}

	@Test
	public void noCouponsShowsTheEmptyViewUntilARefreshAndBackCloses() throws Exception {
		// An empty userCoupons array makes the screen show its empty view and hide the list.
		server.store.data.put("userCoupons", new org.json.JSONArray());
		final MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return MyCouponActivity.getEmptyView(a).getVisibility() == View.VISIBLE;
			}
		});
		assertTrue(MyCouponActivity.getListView(a).getVisibility() == View.GONE);
		server.store.array("userCoupons").put(new org.json.JSONObject("{LogID:1,UserID:1,CouponID:1,Accepted:true}"));
		// Refresh reloads from the server and picks up the accepted coupon added just before.
		a.findViewById(R.id.coupon_refresh).performClick();
		waitForRows(a, 1);
		a.findViewById(R.id.coupon_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aRecycledDetailRowShowsItsOwnAmountAndRemark() throws Exception {
		// A third accepted coupon gives three rows of different kinds to reuse one view across.
		server.store.array("userCoupons").put(new org.json.JSONObject("{LogID:3,UserID:1,CouponID:3,Accepted:true}"));
		MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
		waitForRows(a, 3);
		ListView list = MyCouponActivity.getListView(a);
		View orderRow = row(a, 1);
		assertEquals(View.GONE, orderRow.findViewById(R.id.shop_subname_item).getVisibility());
		// Reusing the order-coupon row for position 1 must show the subname again and set that
		// row's own remark.
		View amountRow = list.getAdapter().getView(1, orderRow, list);
		assertEquals(View.VISIBLE, amountRow.findViewById(R.id.shop_subname_item).getVisibility());
		assertEquals("全店通用", ((TextView) amountRow.findViewById(R.id.coupon_remark_item)).getText().toString());
		View pointRow = list.getAdapter().getView(3, amountRow, list);
		assertEquals("积分抵用券", ((TextView) pointRow.findViewById(R.id.shop_name_item)).getText().toString());
		// The points coupon has no remark, so the reused row's earlier remark must be cleared to
		// "".
		assertEquals("", ((TextView) pointRow.findViewById(R.id.coupon_remark_item)).getText().toString());
	}

	@Test
	public void aDrawWithoutAnAnswerClosesItsDialogAndSaysSo() throws Exception {
		MyCouponActivity a = openFromMenu();
		// Port 1 on localhost refuses the connection, so the draw request fails.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		redeem(a, "GIFT2026");
		TestServer.waitToast("请求失败，请稍后重试");
		// The progress dialog shown for the draw is dismissed on failure as well.
		assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
	}

	/**
	 * Tapping adapter position 0 opens the key dialog; the key is typed and confirmed in that
	 * dialog.
	 */
	private static void redeem(MyCouponActivity a, String key) {
		MyCouponActivity.getListView(a).getAdapter().getView(0, null, MyCouponActivity.getListView(a)).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_dialog_key)).setText(key);
		dialog.findViewById(R.id.coupon_dialog_ok).performClick();
	}
}
