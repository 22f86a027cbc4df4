/*
 * Covers the nearby shops screen (WeShopAroundView), its shop detail, and the map card activity.
 * Tests that check paging first add ten shop locations to the server store. Each test opens the
 * screen from its menu entry and waits with waitForShops, which compares the view's result object
 * with the one taken before an action, so an older answer never satisfies the wait. Paging runs
 * through the scroll listener, search through the input's search action, and filtering through the
 * category popup. Failure paths point UrlHelper.serverUrl at a missing path or an unreachable port
 * and wait for the alert text.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.WeShopAroundDetailView;
import cn.ralrotra.client3473680.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AroundShop;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest extends TestServer.Case {
	/** Waits for an answer newer than before with count shops (at least count, unless exact) in the list and on screen. */
	static void waitForShops(final WeShopAroundView view, final int count, final boolean exact, final Object before) throws Exception {
		// Requiring the adapter count to equal the shop list size means the wait passes only once
		// the shops are on screen, not merely in the view's data.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				int size = WeShopAroundView.getShops(view).size();
				return WeShopAroundView.getShopResult(view) != before && !WeShopAroundView.isLoading(view) && (exact ? size == count : size >= count) && WeShopAroundView.getShopListView(view).getAdapter() != null
						&& WeShopAroundView.getShopListView(view).getAdapter().getCount() == size;
			}
		});
	}

	@Test
	public void nearbyShopsPageSearchAndFilterByCategory() throws Exception {
		// With the three shops already served, ten more make 13: a first page of 10 and a next
		// page of 3.
		for (int i = 0; i < 10; i++) {
			server.store.array("shopLocations").put(new JSONObject().put("LocID", 10 + i).put("CategoryID", 1).put("Name", "小店" + i).put("LogoUrl", "").put("Hours", "").put("Address", "北路" + i).put("DiscountType", 0));
		}
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("附近商家"));
		final WeShopAroundView view = (WeShopAroundView) activity.contentLayout.getChildAt(0);
		waitForShops(view, 10, false, null);
		assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.around_banners)).getChildCount());
		// a banner runs its action: the shop it names
		((android.view.ViewGroup) activity.findViewById(R.id.around_banners)).getChildAt(0).performClick();
		assertEquals("老街面馆", ((unnamed.DetailInfo) TestServer.nextStarted(activity).getSerializableExtra("AroundShopDetail")).name);
		ListView list = WeShopAroundView.getShopListView(view);
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("老街面馆", ((TextView) row.findViewById(R.id.weshop_around_shop_name)).getText().toString());
		// The first shop has a discount, so its badge is shown.
		assertEquals("折", ((TextView) row.findViewById(R.id.weshop_around_shop_discount)).getText().toString());
		// a row that showed a shop without discount shows the badge again for one with
		row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.weshop_around_shop_discount).getVisibility());
		// the end of the list brings the next 3
		Object before = WeShopAroundView.getShopResult(view);
		// First visible 5 plus 5 visible equals the 10 loaded, so the end is reached and the next
		// page is requested.
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		waitForShops(view, 13, false, before);
		// a keyword, one that matches nothing, then clearing it
		before = WeShopAroundView.getShopResult(view);
		WeShopAroundView.getSearchInput(view).setText("中山路");
		// 3 is EditorInfo.IME_ACTION_SEARCH, which submits the keyword.
		WeShopAroundView.getSearchInput(view).onEditorAction(3);
		// Exactly two shops match this keyword.
		waitForShops(view, 2, true, before);
		before = WeShopAroundView.getShopResult(view);
		WeShopAroundView.getSearchInput(view).setText("没有这样的店");
		WeShopAroundView.getSearchInput(view).onEditorAction(3);
		waitForShops(view, 0, true, before);
		before = WeShopAroundView.getShopResult(view);
		// Clearing the text alone, with no search action, brings back the unfiltered first page of
		// at least 10.
		WeShopAroundView.getSearchInput(view).setText("");
		waitForShops(view, 10, false, before);
		// a category
		before = WeShopAroundView.getShopResult(view);
		view.onClick(WeShopAroundView.getCategoryText(view));
		((ListView) view.getCategoryPopup().getContentView()).performItemClick(null, 1, 1);
		waitForShops(view, 1, true, before);
		assertEquals("布衣坊", ((AroundShop) WeShopAroundView.getShops(view).get(0)).name);
	}

	/** Waits for an alert whose message starts with text. */
	private static void waitAlert(final String text) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// isShowing excludes an earlier alert that has been dismissed.
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
						&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith(text);
			}
		});
	}

	@Test
	public void nearbyShopsNextPageAfterFailedFetchesReachesTheListOnTheUiThread() throws Exception {
		for (int i = 0; i < 10; i++) {
			server.store.array("shopLocations").put(new JSONObject().put("LocID", 10 + i).put("CategoryID", 1).put("Name", "小店" + i).put("LogoUrl", "").put("Hours", "").put("Address", "北路" + i).put("DiscountType", 0));
		}
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("附近商家"));
		WeShopAroundView view = (WeShopAroundView) activity.contentLayout.getChildAt(0);
		waitForShops(view, 10, false, null);
		ListView list = WeShopAroundView.getShopListView(view);
		String url = UrlHelper.serverUrl;
		// the next page fails with the server's message, then with no server; each is shown and the end of the list asks again
		UrlHelper.serverUrl = url + "/gone";
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		waitAlert("no such endpoint");
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		// Each scroll reaches the end again (6 + 4 = 10 and 7 + 3 = 10), so every failure is
		// followed by a fresh request.
		WeShopAroundView.getScrollListener(view).onScroll(list, 6, 4, 10);
		waitAlert("java.net.ConnectException");
		UrlHelper.serverUrl = url;
		Object before = WeShopAroundView.getShopResult(view);
		WeShopAroundView.getScrollListener(view).onScroll(list, 7, 3, 10);
		// the answer is in, but its shops reach the list only on the UI thread
		for (int i = 0; i < 500 && WeShopAroundView.getShopResult(view) == before; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		assertEquals(10, WeShopAroundView.getShops(view).size());
		waitForShops(view, 13, true, before);
		// Index 10 is the first shop of the appended page.
		assertEquals("小店7", ((AroundShop) WeShopAroundView.getShops(view).get(10)).name);
	}

	@Test
	public void shopDetailShowsTheShopAndDialsAndNoDetailAlerts() throws Exception {
		final BaseActivity activity = TestServer.open(TestServer.openMenuEntry("附近商家"));
		WeShopAroundView view = (WeShopAroundView) activity.contentLayout.getChildAt(0);
		// Without extra locations, exactly three shops are served.
		waitForShops(view, 3, true, null);
		ListView list = WeShopAroundView.getShopListView(view);
		list.performItemClick(null, 0, 0);
		// The detail screen starts only after the click is handled asynchronously, so the test
		// polls for it.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		Intent intent = shadowOf(activity).getNextStartedActivity();
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		WeShopAroundDetailView detailView = (WeShopAroundDetailView) detail.contentLayout.getChildAt(0);
		assertEquals("老街面馆", WeShopAroundDetailView.getNameTextView(detailView).getText().toString());
		WeShopAroundDetailView.getPhoneTextView(detailView).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The shop's phone becomes a tel: URI for an ACTION_DIAL intent.
		assertEquals("tel:02012345678", dial.getDataString());
		// a download in the shop's page asks in a dialog over the detail screen (its window token)
		shadowOf(WeShopAroundDetailView.getWebView(detailView)).getDownloadListener().onDownloadStart("http://127.0.0.1/menu.pdf", "", "", "application/pdf", 10);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog().getWindow().getAttributes().token);
		// a shop the server does not know: the no-detail alert
		ActionItem missing = new ActionItem();
		// An action of type 281 for a shop id the server lacks should end in the no-detail alert.
		missing.type = 281;
		missing.sourceId = "99";
		ActionLauncher.launch(activity, missing, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& activity.getString(R.string.NoShopDetailTip).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
			}
		});
		assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void mapCardShowsThePlaceAndDials() {
		unnamed.MapInfo place = new unnamed.MapInfo();
		place.title = "老街面馆";
		place.description = "三十年老店";
		place.address = "中山路12号";
		place.phone = "02012345678";
		place.imageUrl = "/images/noodle.png";
		// Builds the card from an intent carrying a MapInfo under mapitem, and idles so posted
		// work runs before the checks.
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, new Intent().putExtra("mapitem", place)).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("老街面馆", card.titleText.getText().toString());
		assertEquals("中山路12号", MapCardActivity.getAddressView(card).getText().toString());
		// Tapping the call row starts an intent with the place's phone as a tel: URI.
		MapCardActivity.getCallLayout(card).performClick();
		assertEquals("tel:02012345678", shadowOf(card).getNextStartedActivity().getDataString());
	}
}
