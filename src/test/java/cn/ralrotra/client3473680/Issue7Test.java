package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.component.MyBorderTextView;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;
import stubserver.ShopServer;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class Issue7Test {
	private ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		UrlHelper.loginStr = "buyer-login-1";
	}

	@After
	public void stopServer() {
		UrlHelper.loginStr = "";
		server.stop();
	}

	/** Taps menu entry index of main and opens the screen it started. */
	private BaseActivity openFromMenu(int index) throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return activity.enabled;
			}
		});
		ListView list = (ListView) activity.menuBar.getChildAt(0);
		list.getAdapter().getView(index, null, list).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	private WeShopDetailPageView openItem() throws Exception {
		BaseActivity activity = openFromMenu(2);
		return (WeShopDetailPageView) activity.findViewById(R.id.weshop_detail_page);
	}

	private static void waitForToast(final String text) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static String string(int id) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void itemPageShowsTheItemItsCommentsAndTheCartCountAndOpensTheAlbum() throws Exception {
		server.store.array("cart").put(new org.json.JSONObject().put("CartID", 1).put("UserID", 1).put("ItemID", 3).put("SkuID", 0).put("Num", 2));
		final WeShopDetailPageView page = openItem();
		assertEquals("纯棉T恤", ((TextView) page.findViewById(R.id.detail_title)).getText().toString());
		assertEquals("¥59.00", ((TextView) page.findViewById(R.id.detail_price)).getText().toString());
		assertEquals("老李的小店", ((TextView) page.findViewById(R.id.detail_shop_name)).getText().toString());
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "2".equals(WeShopDetailPageView.getCartCountText(page).getText().toString());
			}
		});
		assertEquals(2, WeShopDetailPageView.getCommentListView(page).getAdapter().getCount());
		Gallery gallery = WeShopDetailPageView.getGallery(page);
		assertEquals(3, gallery.getCount());
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		Intent album = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		AlbumActivity albumActivity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		assertEquals("1/3", AlbumActivity.getTitleView(albumActivity).getText().toString());
		AlbumActivity.getGallery(albumActivity).setSelection(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("3/3", AlbumActivity.getTitleView(albumActivity).getText().toString());
	}
}
