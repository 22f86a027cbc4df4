package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3473680.view.WeShopAroundDetailView;
import cn.ralrotra.client3473680.view.WeShopAroundView;
import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AroundShop;

@RunWith(RobolectricTestRunner.class)
public class Issue14Test {
	private ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void waitForShops(final WeShopAroundView view, final int count) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !WeShopAroundView.isLoading(view) && WeShopAroundView.getShops(view).size() == count
						&& WeShopAroundView.getShopListView(view).getAdapter() != null && WeShopAroundView.getShopListView(view).getAdapter().getCount() == count;
			}
		});
	}

	static void waitForAtLeast(final WeShopAroundView view, final int count) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !WeShopAroundView.isLoading(view) && WeShopAroundView.getShops(view).size() >= count
						&& WeShopAroundView.getShopListView(view).getAdapter().getCount() == WeShopAroundView.getShops(view).size();
			}
		});
	}

	@Test
	public void nearbyShopsPageSearchAndFilterByCategory() throws Exception {
		for (int i = 0; i < 10; i++) {
			server.store.array("shopLocations").put(new JSONObject().put("LocID", 10 + i).put("CategoryID", 1).put("Name", "小店" + i).put("LogoUrl", "").put("Hours", "").put("Address", "北路" + i).put("DiscountType", 0));
		}
		BaseActivity activity = Issue11Test.openFromMenu(6);
		final WeShopAroundView view = (WeShopAroundView) activity.contentLayout.getChildAt(0);
		waitForAtLeast(view, 10);
		assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.around_banners)).getChildCount());
		ListView list = WeShopAroundView.getShopListView(view);
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("老街面馆", ((TextView) row.findViewById(R.id.weshop_around_shop_name)).getText().toString());
		assertEquals("折", ((TextView) row.findViewById(R.id.weshop_around_shop_discount)).getText().toString());
		// the end of the list brings the next 3
		WeShopAroundView.getScrollListener(view).onScroll(list, 5, 5, 10);
		waitForAtLeast(view, 13);
		// a keyword, one that matches nothing, then clearing it
		WeShopAroundView.getSearchInput(view).setText("中山路");
		WeShopAroundView.getSearchInput(view).onEditorAction(3);
		waitForShops(view, 2);
		WeShopAroundView.getSearchInput(view).setText("没有这样的店");
		WeShopAroundView.getSearchInput(view).onEditorAction(3);
		waitForShops(view, 0);
		WeShopAroundView.getSearchInput(view).setText("");
		waitForAtLeast(view, 10);
		// a category
		view.onClick(WeShopAroundView.getCategoryText(view));
		((ListView) view.getCategoryPopup().getContentView()).performItemClick(null, 1, 1);
		waitForShops(view, 1);
		assertEquals("服装", WeShopAroundView.getCategoryText(view).getText().toString());
		assertEquals("布衣坊", ((AroundShop) WeShopAroundView.getShops(view).get(0)).name);
	}

	@Test
	public void shopDetailShowsTheShopAndDialsAndNoDetailAlerts() throws Exception {
		final BaseActivity activity = Issue11Test.openFromMenu(6);
		WeShopAroundView view = (WeShopAroundView) activity.contentLayout.getChildAt(0);
		waitForShops(view, 3);
		ListView list = WeShopAroundView.getShopListView(view);
		list.performItemClick(null, 0, 0);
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
		assertEquals("老街面馆", detail.titleText.getText().toString());
		assertEquals("营业时间: 9:00-21:00", WeShopAroundDetailView.getHoursTextView(detailView).getText().toString());
		WeShopAroundDetailView.getPhoneTextView(detailView).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02012345678", dial.getDataString());
		// a shop the server does not know: the no-detail alert
		ActionItem missing = new ActionItem();
		missing.type = 281;
		missing.sourceId = "99";
		ActionLauncher.launch(activity, missing, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		assertEquals(activity.getString(R.string.NoShopDetailTip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void mapCardShowsThePlaceAndDials() {
		unnamed.MapInfo place = new unnamed.MapInfo();
		place.title = "老街面馆";
		place.description = "三十年老店";
		place.address = "中山路12号";
		place.phone = "02012345678";
		place.imageUrl = "/images/noodle.png";
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, new Intent().putExtra("mapitem", place)).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("老街面馆", card.titleText.getText().toString());
		assertEquals("老街面馆", MapCardActivity.getNameView(card).getText().toString());
		assertEquals("中山路12号", MapCardActivity.getAddressView(card).getText().toString());
		MapCardActivity.getCallLayout(card).performClick();
		assertEquals("tel:02012345678", shadowOf(card).getNextStartedActivity().getDataString());
	}
}
