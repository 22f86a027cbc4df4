/*
 * Tests the item detail page with its picture album, SKU panel, cart, buy, favourite and comment
 * actions, and also the comment list and shop home screens, all against the local server store.
 * prepare logs in the buyer and replaces the comments collection with two comments on item 5, one
 * by user 2 and one by user 1 with a picture. openItem opens the "纯棉T恤" menu entry, whose page the
 * tests read as item 5. Loading and posting run off the main thread, so most checks wait with
 * waitFor or waitToast first. waitForPanelOpen is needed because the first tap on add or buy only
 * opens the SKU panel.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3473680.component.MyBorderTextView;
import cn.ralrotra.client3473680.view.WeShopCommentListView;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
		// The two seeded comments are the only ones on the item; a comment posted by a test is
		// stored at index 2.
		server.store.data.put("comments", new org.json.JSONArray()
				.put(new org.json.JSONObject("{ID: 1, ItemID: 5, ShopID: 9, UserID: 2, ReplyID: 0, Content: '欢迎选购', Time: '2026-03-01 10:00', ApprovalCount: 0, Pictures: []}"))
				.put(new org.json.JSONObject("{ID: 2, ItemID: 5, ShopID: 9, UserID: 1, ReplyID: 0, Content: '质量不错', Time: '2026-03-02 12:00', ApprovalCount: 0, Pictures: ['/images/review1.png']}")));
	}

	private WeShopDetailPageView openItem() throws Exception {
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("纯棉T恤"));
		return (WeShopDetailPageView) activity.findViewById(R.id.weshop_detail_page);
	}

	private static String string(int id) {
		// Looks up a string through the application, so it works where no activity is at hand.
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void itemPageShowsTheItemItsCommentsAndTheCartCountAndOpensTheAlbum() throws Exception {
		// User 1 already has 2 of item 7 in the cart, so the badge should read 2 once the count
		// loads.
		server.store.array("carts").put(new org.json.JSONObject().put("CartID", 1).put("UserID", 1).put("ItemID", 7).put("SkuID", 0).put("Num", 2));
		final WeShopDetailPageView page = openItem();
		assertEquals("纯棉T恤", ((TextView) page.findViewById(R.id.detail_title)).getText().toString());
		assertEquals("¥59.00", ((TextView) page.findViewById(R.id.detail_price)).getText().toString());
		assertEquals("老李数码", ((TextView) page.findViewById(R.id.detail_shop_name)).getText().toString());
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "2".equals(WeShopDetailPageView.getCartCountText(page).getText().toString());
			}
		});
		assertEquals(2, WeShopDetailPageView.getCommentListView(page).getAdapter().getCount());
		Gallery gallery = WeShopDetailPageView.getGallery(page);
		assertEquals(3, gallery.getCount());
		// Tapping the first picture starts the album; its title counts from 1, so position 0 shows
		// 1/3 and position 2 shows 3/3.
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		Intent album = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		AlbumActivity albumActivity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		assertEquals("1/3", AlbumActivity.getTitleView(albumActivity).getText().toString());
		AlbumActivity.getGallery(albumActivity).setSelection(2);
		// The selection change is handled through the main looper, so it is run before the title
		// is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("3/3", AlbumActivity.getTitleView(albumActivity).getText().toString());
	}

	@Test
	public void albumWithAnEmptyPictureEntryStillGivesThatEntryAView() throws Exception {
		// An empty string stands as the first entry next to a real picture path.
		Intent album = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("piclist", new String[] { "", "/images/tee1.png" });
		AlbumActivity albumActivity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		Gallery gallery = AlbumActivity.getGallery(albumActivity);
		assertNotNull(gallery.getAdapter().getView(0, null, gallery));
	}

	/**
	 * Counts live threads whose names start with "pool-", the naming used by the default thread
	 * factory of Executors.
	 */
	private static int poolThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			count += thread.getName().startsWith("pool-") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void openingTheItemPageAgainLeavesNoIdleLoaderThreads() throws Exception {
		int before = poolThreads();
		for (int i = 0; i < 3; i++) {
			openItem();
		}
		// After three openings the count must not exceed the starting count, so no loader threads
		// are left waiting.
		assertTrue(poolThreads() <= before);
	}

	private static void waitForPanelOpen(final WeShopDetailPageView page) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The panel must be expanded and its animation over before the next tap counts as
				// an add or buy.
				return !WeShopDetailPageView.isPanelCollapsed(page) && !WeShopDetailPageView.isAnimating(page);
			}
		});
	}

	@Test
	public void skuChoiceFollowsStockAndAddingTwiceShowsTheSummedCountUntilTheStockRefuses() throws Exception {
		final WeShopDetailPageView page = openItem();
		MyBorderTextView[] first = WeShopDetailPageView.getFirstSpecViews(page);
		MyBorderTextView[] second = WeShopDetailPageView.getSecondSpecViews(page);
		first[0].performClick();
		assertTrue(second[0].isEnabled());
		// With the first spec at index 0, the third second-spec choice is out of stock and cannot
		// be picked.
		assertFalse("sold out", second[2].isEnabled());
		second[0].performClick();
		assertEquals("库存5件", WeShopDetailPageView.getStockText(page).getText().toString());
		assertEquals(101L, WeShopDetailPageView.getSkuId(page));
		first[1].performClick();
		// Switching the first spec to index 1 keeps the second choice at index 0, which gives SKU
		// 104 with 2 in stock, while the second-spec choice at index 1 has no SKU.
		assertFalse("no such SKU", second[1].isEnabled());
		assertEquals("库存2件", WeShopDetailPageView.getStockText(page).getText().toString());
		assertEquals(104L, WeShopDetailPageView.getSkuId(page));
		assertEquals("¥59.00", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
		View add = page.findViewById(R.id.detail_add_cart);
		add.performClick();
		waitForPanelOpen(page);
		// The first click only opened the panel; this one adds one piece of SKU 104.
		add.performClick();
		TestServer.waitToast(string(R.string.add_cart_success));
		assertEquals("1", WeShopDetailPageView.getCartCountText(page).getText().toString());
		// Clears recorded toasts so the next wait matches a new toast, not the one already shown.
		ShadowToast.reset();
		add.performClick();
		TestServer.waitToast(string(R.string.add_cart_success));
		assertEquals("2", WeShopDetailPageView.getCartCountText(page).getText().toString());
		add.performClick();
		// A third piece would exceed the stock of 2, so the server refuses and the cart row keeps
		// Num 2.
		TestServer.waitToast("库存不足");
		assertEquals(2, server.store.array("carts").getJSONObject(0).getInt("Num"));
		// The third second-spec choice is in stock under the second first spec and costs 65.
		second[2].performClick();
		assertEquals("¥65.00", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
		add.performClick();
		TestServer.waitToast(string(R.string.add_cart_success));
		// The cart button starts the cart screen with the cart list as an extra, whose goods total
		// is read below.
		page.findViewById(R.id.detail_cart).performClick();
		// two 黑色/S at 59 and one 黑色/L at 65
		assertEquals(183.0, ((unnamed.CartListResult) TestServer.nextStarted(WeShopDetailPageView.getActivity(page)).getSerializableExtra("ShopCartListInfo")).goodsTotal, 0.001);
	}

	@Test
	public void addingWithoutAChosenSkuShowsTheServersMessage() throws Exception {
		WeShopDetailPageView page = openItem();
		View add = page.findViewById(R.id.detail_add_cart);
		add.performClick();
		waitForPanelOpen(page);
		add.performClick();
		// Without a chosen SKU the server refuses and no cart row is created.
		TestServer.waitToast("请选择规格");
		assertEquals(0, server.store.array("carts").length());
		final WeShopDetailPageView shown = page;
		// The arrow collapses the panel, which ends up INVISIBLE once the animation stops.
		WeShopDetailPageView.getArrowView(page).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopDetailPageView.isPanelCollapsed(shown) && !WeShopDetailPageView.isAnimating(shown);
			}
		});
		assertEquals(View.INVISIBLE, WeShopDetailPageView.getSkuPanel(page).getVisibility());
	}

	@Test
	public void buyAsksAGuestToLogInAndOtherwiseRunsTheOrderAction() throws Exception {
		UrlHelper.loginStr = "";
		WeShopDetailPageView page = openItem();
		View buy = page.findViewById(R.id.detail_buy);
		buy.performClick();
		waitForPanelOpen(page);
		buy.performClick();
		// A guest's buy shows the login toast and starts the login screen instead of an order.
		TestServer.waitToast(string(R.string.login_required));
		assertEquals(LoginActivity.class.getName(), TestServer.nextStarted(WeShopDetailPageView.getActivity(page)).getComponent().getClassName());
		UrlHelper.loginStr = "buyer-login-1";
		// The panel is already open, so after logging in and choosing SKU 106 one click starts the
		// order with ItemID 5, SkuID 106 and BuyCount 1.
		WeShopDetailPageView.getFirstSpecViews(page)[1].performClick();
		WeShopDetailPageView.getSecondSpecViews(page)[2].performClick();
		buy.performClick();
		Intent order = TestServer.nextStarted(WeShopDetailPageView.getActivity(page));
		assertEquals("ItemID=5&SkuID=106&BuyCount=1", order.getStringExtra("ActionParam"));
		assertNotNull(order.getSerializableExtra("WsOrderInfo"));
	}

	@Test
	public void favouriteAndUnfavourite() throws Exception {
		WeShopDetailPageView page = openItem();
		TextView favorite = WeShopDetailPageView.getFavoriteText(page);
		// Each click flips the label and adds or removes the one favourite record.
		favorite.performClick();
		TestServer.waitToast(string(R.string.favorite_success));
		assertEquals(string(R.string.favorite_remove), favorite.getText().toString());
		assertEquals(1, server.store.array("favorites").length());
		favorite.performClick();
		TestServer.waitToast(string(R.string.favorite_remove_success));
		assertEquals(string(R.string.favorite), favorite.getText().toString());
		assertEquals(0, server.store.array("favorites").length());
	}

	@Test
	public void replyGoesToTheCommentsAuthorAndOwnCommentsCanBeDeleted() throws Exception {
		final WeShopDetailPageView page = openItem();
		final ListView list = WeShopDetailPageView.getCommentListView(page);
		View sellerRow = list.getAdapter().getView(1, null, list);
		// On the seller's row, the view with id comment_delete_icon starts a reply, prefilling the
		// input with the author's name, and that row hides its comment_reply_text view.
		sellerRow.findViewById(R.id.comment_delete_icon).performClick();
		assertEquals("@卖家老李:", WeShopDetailPageView.getCommentInput(page).getText().toString());
		assertEquals(View.GONE, sellerRow.findViewById(R.id.comment_reply_text).getVisibility());
		WeShopDetailPageView.getCommentInput(page).append("谢谢");
		page.findViewById(R.id.detail_comment_send).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return list.getAdapter().getCount() == 3;
			}
		});
		// The reply is stored after the two seeded comments, carrying the replied-to author as
		// ReplyUserID 2.
		org.json.JSONObject posted = server.store.array("comments").getJSONObject(2);
		assertEquals("@卖家老李:谢谢", posted.getString("Content"));
		assertEquals(2, posted.getInt("ReplyUserID"));
		assertEquals("", WeShopDetailPageView.getCommentInput(page).getText().toString());
		// Advances the main looper clock by 100 ms so delayed UI work from the send has run before
		// the next click.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// On adapter row 0, which holds one of the buyer's own comments, comment_reply_text
		// removes the comment.
		list.getAdapter().getView(0, null, list).findViewById(R.id.comment_reply_text).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// Delayed main-thread work after the removal has to run while waiting, so each
				// poll advances the clock too.
				shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				return list.getAdapter().getCount() == 2;
			}
		});
		assertEquals(2, server.store.array("comments").length());
	}

	@Test
	public void firstCommentOnAnItemWithoutCommentsGoesIntoItsCommentList() throws Exception {
		main home = TestServer.startMain();
		ActionItem item = new ActionItem();
		// Type 222 opens the comment list for item 7 in category 9, which starts with no comments.
		item.type = 222;
		item.actionParam = "&pid=7&cid=9";
		ActionLauncher.launch(home, item, null);
		final WeShopCommentListView view = TestServer.openComments(TestServer.nextStarted(home));
		WeShopCommentListView.getCommentInput(view).setText("很暖和");
		((ViewGroup) WeShopCommentListView.getCommentInput(view).getParent()).getChildAt(1).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopCommentListView.getComments(view).size() == 1;
			}
		});
		assertEquals("很暖和", ((CommentItem) WeShopCommentListView.getComments(view).get(0)).content);
		// The new comment follows the two seeded ones at index 2 and belongs to item 7.
		assertEquals(7, server.store.array("comments").getJSONObject(2).getInt("ItemID"));
	}

	@Test
	public void shopNameOpensTheShopPage() throws Exception {
		WeShopDetailPageView page = openItem();
		page.findViewById(R.id.detail_shop_name).performClick();
		assertNotNull(TestServer.nextStarted(WeShopDetailPageView.getActivity(page)).getSerializableExtra("ShopHomeIndex"));
	}

	@Test
	public void shareOpensTheShareScreenWithTheItem() throws Exception {
		WeShopDetailPageView page = openItem();
		page.findViewById(R.id.detail_share).performClick();
		Intent share = TestServer.nextStarted(WeShopDetailPageView.getActivity(page));
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("纯棉T恤", share.getStringExtra("Title"));
	}

	@Test
	public void shopHomeFiltersByCategoryAndSearchKeepsHistory() throws Exception {
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("老李数码"));
		final WeShopShopHomeView home = (WeShopShopHomeView) activity.contentLayout.getChildAt(0);
		final ListView goods = (ListView) home.findViewById(R.id.shop_home_goods);
		// The shop home starts with all five of the shop's goods listed.
		assertEquals(5, goods.getAdapter().getCount());
		home.findViewById(R.id.shop_home_category).performClick();
		android.widget.ExpandableListView categories = (android.widget.ExpandableListView) home.findViewById(R.id.category_list);
		assertEquals(View.VISIBLE, categories.getVisibility());
		// header, 服装 with its two children, then 配件 (no children)
		categories.performItemClick(categories.getExpandableListAdapter().getGroupView(1, false, null, categories), 4, 4);
		// Choosing a category reloads the goods in the background, so the wait ends when one item
		// remains.
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return goods.getAdapter().getCount() == 1;
			}
		});
		assertEquals("棒球帽  ¥39.00", goods.getAdapter().getItem(0));
		// A child entry of the first group narrows to that child's goods, whose first item is
		// checked.
		categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "春季外套  ¥199.00".equals(goods.getAdapter().getItem(0));
			}
		});
		WeShopShopHomeView.getSearchInput(home).setText("T恤");
		home.findViewById(R.id.shop_home_search).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return "纯棉T恤  ¥59.00".equals(goods.getAdapter().getItem(0));
			}
		});
		// The search keyword is kept in the "shop_search" preferences under "history", and the
		// search box's suggestion list then holds one entry.
		assertEquals("T恤", activity.getSharedPreferences("shop_search", 0).getString("history", ""));
		assertEquals(1, WeShopShopHomeView.getSearchInput(home).getAdapter().getCount());
	}
}
