/*
 * Robolectric tests of the receiver address screens: the list (action type 210), the add form
 * (type 211), the region picker, detail, edit, make-default, choosing an address for the cart, and
 * a guest's error. The tests share helpers. The action helper builds a BaseActivity intent for a
 * type, and list waits for an exact row count. The pickRegion helper taps through the picker's
 * three levels and hands its result to the form. The save helper clicks save and returns the
 * ReceiverInfo from the result, and addDirect fills and saves a form with fixed region ids.
 * Results travel between screens through receiveResult, with the codes the screens return (10000,
 * 10001, 10002, 10003).
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.view.CityPickView;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;
import unnamed.ActionItem;
import unnamed.ReceiverInfo;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		// Every test starts signed in as the fixture buyer; the guest test clears the string
		// again.
		UrlHelper.loginStr = "buyer-login-1";
	}

	private static Intent action(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		// BaseActivity builds its content from the ActionItem in the "ActionItem" extra.
		return new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
	}

	private static ListView list(final BaseActivity activity, final int count) throws Exception {
		final ListView list = WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView) activity.contentLayout.getChildAt(0));
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The check needs an exact match, so waiting for a count the list never reaches
				// would never end.
				return list.getAdapter().getCount() == count;
			}
		});
		return list;
	}

	/** Picks the first province, city and district, as a user taps them. */
	private static void pickRegion(BaseActivity form) throws Exception {
		((android.view.View) WeShopReceiverAddressAddView.getProvinceView((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0)).getParent()).performClick();
		// Clicking the parent of the province label opens the region picker for a result, and the
		// test waits for that start.
		final Activity formActivity = form;
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(formActivity).peekNextStartedActivityForResult() != null;
			}
		});
		Intent next = shadowOf(formActivity).getNextStartedActivityForResult().intent;
		final BaseActivity[] picker = { TestServer.open(next) };
		final CityPickView pick = (CityPickView) picker[0].contentLayout.getChildAt(0);
		String[] expected = { "深圳", "南山区" };
		// Levels 0 and 1 replace the adapter, and the test waits for the new one before checking
		// its first entry ("深圳" for cities, then "南山区" for districts); the level 2 tap picks a
		// district and finishes the picker.
		for (int level = 0; level < 3; level++) {
			final android.widget.ListAdapter before = pick.getAdapter();
			pick.performItemClick(null, 0, 0);
			if (level < 2) {
				TestServer.waitFor(new TestServer.Condition() {
					public boolean met() {
						return pick.getAdapter() != before;
					}
				});
				assertEquals(expected[level], pick.getAdapter().getItem(0));
			}
		}
		assertTrue(picker[0].isFinishing());
		// The picker finishes with 10000, and that result is handed to the form that started it.
		assertEquals(10000, shadowOf(picker[0]).getResultCode());
		shadowOf(form).receiveResult(next, 10000, shadowOf(picker[0]).getResultIntent());
	}

	private static ReceiverInfo save(BaseActivity form, int code) throws Exception {
		((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0)).getChildAt(6).performClick();
		TestServer.waitFinished(form);
		assertEquals(code, shadowOf(form).getResultCode());
		return (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
	}

	@Test
	public void addAnAddressThroughTheRegionPickerAndTheListFollows() throws Exception {
		BaseActivity listActivity = TestServer.open(action(210));
		list(listActivity, 0);
		WeShopReceiverAddressMgtView.getAddButton((WeShopReceiverAddressMgtView) listActivity.contentLayout.getChildAt(0)).performClick();
		Intent addIntent = shadowOf(listActivity).getNextStartedActivityForResult().intent;
		BaseActivity form = TestServer.open(addIntent);
		WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0);
		// Saving before a region is chosen shows the region-required toast; once a region is
		// chosen, a missing name shows the name-required toast.
		view.getChildAt(6).performClick();
		assertEquals(form.getString(R.string.address_region_required), ShadowToast.getTextOfLatestToast());

		pickRegion(form);
		assertEquals("广东", WeShopReceiverAddressAddView.getProvinceView(view).getText().toString());
		assertEquals("南山区", WeShopReceiverAddressAddView.getDistrictView(view).getText().toString());
		WeShopReceiverAddressAddView.getAddressInput(view).setText("科技园1号");
		WeShopReceiverAddressAddView.getMobileInput(view).setText("13900000000");
		WeShopReceiverAddressAddView.getPostCodeInput(view).setText("518000");
		view.getChildAt(6).performClick();
		assertEquals(form.getString(R.string.address_name_required), ShadowToast.getTextOfLatestToast());
		WeShopReceiverAddressAddView.getNameInput(view).setText("张三");
		// A new address returns 10003 with a server id, and fullAddress joins province, city,
		// district and street with spaces.
		ReceiverInfo added = save(form, 10003);
		assertTrue(added.id > 0);
		assertEquals("广东 深圳 南山区 科技园1号", added.fullAddress);

		// The list reloads once it receives the add form's result, and then holds one row.
		shadowOf(listActivity).receiveResult(addIntent, 10003, shadowOf(form).getResultIntent());
		ListView rows = list(listActivity, 1);
		String row = ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString();
		assertTrue(row, row.contains("张三") && row.contains("13900000000") && row.contains("科技园1号"));
	}

	private static void addDirect(String name) throws Exception {
		BaseActivity form = TestServer.open(action(211));
		WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0);
		ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(view);
		// The ids are set straight on the view's ReceiverInfo, so the region picker is skipped.
		info.provinceId = 12;
		info.cityId = 121;
		info.districtId = 1211;
		WeShopReceiverAddressAddView.getAddressInput(view).setText("文三路" + name);
		WeShopReceiverAddressAddView.getNameInput(view).setText(name);
		WeShopReceiverAddressAddView.getMobileInput(view).setText("13700000000");
		WeShopReceiverAddressAddView.getPostCodeInput(view).setText("310000");
		save(form, 10003);
	}

	@Test
	public void editAnAddressThenMakeItDefault() throws Exception {
		addDirect("李四");
		addDirect("王五");
		BaseActivity listActivity = TestServer.open(action(210));
		ListView rows = list(listActivity, 2);
		// The address added first carries the default mark at the start of its row.
		assertTrue(((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString().startsWith(listActivity.getString(R.string.address_default) + "李四"));

		// Tapping row 1 opens its detail for a result; in the detail, child 7 edits the address
		// and child 8 makes it the default.
		rows.getAdapter().getView(1, null, rows).performClick();
		Intent detailIntent = shadowOf(listActivity).getNextStartedActivityForResult().intent;
		BaseActivity detail = TestServer.open(detailIntent);
		WeShopReceiverAddressDetailView detailView = (WeShopReceiverAddressDetailView) detail.contentLayout.getChildAt(0);
		assertEquals("王五", WeShopReceiverAddressDetailView.getNameView(detailView).getText().toString());

		detailView.getChildAt(7).performClick();
		Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
		BaseActivity form = TestServer.open(editIntent);
		WeShopReceiverAddressAddView.getNameInput((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0)).setText("王五二");
		WeShopReceiverAddressAddView.getAddressInput((WeShopReceiverAddressAddView) form.contentLayout.getChildAt(0)).setText("文二路");
		pickRegion(form);
		// Saving an edit returns 10001, and the detail view refreshes from the ReceiverInfo it
		// receives.
		save(form, 10001);
		shadowOf(detail).receiveResult(editIntent, 10001, shadowOf(form).getResultIntent());
		assertEquals("王五二", WeShopReceiverAddressDetailView.getNameView(detailView).getText().toString());
		assertEquals("广东", WeShopReceiverAddressDetailView.getProvinceView(detailView).getText().toString());
		assertEquals("文二路", WeShopReceiverAddressDetailView.getTownView(detailView).getText().toString());

		detailView.getChildAt(8).performClick();
		TestServer.waitFinished(detail);
		// The list reloads once it gets the detail's result; the test waits for the server to mark
		// the edited address as default, then for the default mark to move from row 0 to row 1.
		shadowOf(listActivity).receiveResult(detailIntent, 10003, new Intent());
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() throws Exception {
				return server.store.find("receivers", "ReceiverName", "王五二").getBoolean("IsDefault");
			}
		});
		final ListView after = rows;
		final String mark = listActivity.getString(R.string.address_default);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ((TextView) after.getAdapter().getView(1, null, after)).getText().toString().startsWith(mark + "王五二")
						&& !((TextView) after.getAdapter().getView(0, null, after)).getText().toString().startsWith(mark);
			}
		});
	}

	@Test
	public void aReturnedReceiverWithAShortRegionFillsTheDetailItHas() throws Exception {
		addDirect("孙七");
		BaseActivity listActivity = TestServer.open(action(210));
		ListView rows = list(listActivity, 1);
		rows.getAdapter().getView(0, null, rows).performClick();
		BaseActivity detail = TestServer.open(shadowOf(listActivity).getNextStartedActivityForResult().intent);
		WeShopReceiverAddressDetailView detailView = (WeShopReceiverAddressDetailView) detail.contentLayout.getChildAt(0);
		detailView.getChildAt(7).performClick();
		Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
		ReceiverInfo edited = WeShopReceiverAddressDetailView.getReceiverInfo(detailView);
		// A fullAddress with only province and city fills the city and leaves the town empty.
		edited.fullAddress = "浙江 杭州";
		shadowOf(detail).receiveResult(editIntent, 10001, new Intent().putExtra("ReceiverInfo", edited));
		assertEquals("杭州", WeShopReceiverAddressDetailView.getCityView(detailView).getText().toString());
		assertEquals("", WeShopReceiverAddressDetailView.getTownView(detailView).getText().toString());
	}

	@Test
	public void theCartPicksAnAddressFromTheList() throws Exception {
		addDirect("赵六");
		// A ReceiverInfo extra puts the list in pick mode: tapping a row finishes with 10002 and
		// returns the chosen receiver.
		BaseActivity listActivity = TestServer.open(action(210).putExtra("ReceiverInfo", unnamed.ApiClient.getReceiverList(RuntimeEnvironment.getApplication())));
		ListView rows = list(listActivity, 1);
		rows.getAdapter().getView(0, null, rows).performClick();
		assertTrue(listActivity.isFinishing());
		assertEquals(10002, shadowOf(listActivity).getResultCode());
		assertEquals("赵六", ((ReceiverInfo) shadowOf(listActivity).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
	}

	@Test
	public void aGuestsListLoadShowsTheServersError() throws Exception {
		UrlHelper.loginStr = "";
		TestServer.open(action(210));
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		// Without a login string, the list load shows the server's error message in a dialog.
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void districtsOfACityOpenInThePicker() throws Exception {
		// This menu entry opens the picker straight at the city's districts, which has two
		// entries.
		BaseActivity picker = TestServer.open(TestServer.openMenuEntry("深圳各区"));
		CityPickView list = (CityPickView) picker.contentLayout.getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("福田区", list.getAdapter().getItem(1));
	}
}
