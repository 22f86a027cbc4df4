/*
 * Covers the social screens against the stub server: the friend feed, private messages, comments
 * on goods and on the shop, and the personal center with its tabs. Tests add rows to server.store
 * before opening a screen, then compare what the views hold, read through static accessors, with
 * what the store holds after requests. Checks wait on list sizes because replies reach the views
 * later on the UI thread. idleFor also moves the main looper's clock on each check so delayed
 * work, such as a row fading out, gets to run. Every test starts signed in as the buyer unless it
 * clears loginStr itself.
 */
package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3473680.component.MySendMessage;
import cn.ralrotra.client3473680.view.WeShopCommentListView;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;
import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;
import org.robolectric.shadows.ShadowToast;
import stubserver.ShopServer;
import unnamed.MessageItem;
import unnamed.CommentItem;
import unnamed.DynamicItem;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends TestServer.Case {
	@Before
	public void prepare() throws Exception {
		UrlHelper.loginStr = "buyer-login-1";
	}

	/**
	 * Each check first advances the main looper by the given seconds, running tasks posted with a
	 * delay up to then, and only then tests the condition.
	 */
	static void idleFor(final int seconds, final TestServer.Condition condition) throws Exception {
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() throws Exception {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
				return condition.met();
			}
		});
	}

	@Test
	public void friendFeedShowsFollowedUsersPagesOnAndRefreshes() throws Exception {
		// Twenty entries by user 2 on top of the seeded ones give the followed seller 22 entries,
		// more than one page of 20.
		for (int i = 0; i < 20; i++) {
			server.store.array("dynamics").put(new JSONObject().put("ID", 100 + i).put("UserID", 2).put("Type", 1).put("Title", "动态" + i).put("Time", "2026-03-04 10:00"));
		}
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("好友动态"));
		final WeShopFriendDynamicView view = (WeShopFriendDynamicView) activity.contentLayout.getChildAt(0);
		// 22 entries of the followed seller (the buyer's own one is not shown), 20 per page
		assertEquals(20, WeShopFriendDynamicView.getDynamicList(view).size());
		// The last entry added is shown first.
		assertEquals("动态19", ((DynamicItem) WeShopFriendDynamicView.getDynamicList(view).get(0)).title);
		ListView list = (ListView) view.getChildAt(0);
		// The last adapter row acts as the load-more footer.
		view.onClick(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
		idleFor(1, new TestServer.Condition() {
			public boolean met() {
				return WeShopFriendDynamicView.getDynamicList(view).size() == 22;
			}
		});
		// The second page brings the other 2, 22 in all, and no further page remains.
		assertEquals("上新了", ((DynamicItem) WeShopFriendDynamicView.getDynamicList(view).get(21)).title);
		assertFalse(WeShopFriendDynamicView.getPageState(view).hasMore);
		// a new entry on the server, then the header reloads page 1
		server.store.array("dynamics").put(new JSONObject().put("ID", 200).put("UserID", 2).put("Type", 1).put("Title", "最新").put("Time", "2026-03-05 10:00"));
		// Row 0 is the header.
		view.onClick(list.getAdapter().getView(0, null, list));
		idleFor(1, new TestServer.Condition() {
			public boolean met() {
				// The reload replaces the list with page 1 of 20 instead of adding to it.
				return WeShopFriendDynamicView.getDynamicList(view).size() == 20 && WeShopFriendDynamicView.getPage(view) == 1;
			}
		});
		assertEquals("最新", ((DynamicItem) WeShopFriendDynamicView.getDynamicList(view).get(0)).title);
		// With 23 entries now, page 1 again has more after it.
		assertTrue(WeShopFriendDynamicView.getPageState(view).hasMore);
	}

	@Test
	public void messagesPageOnScrollAndSendAppendsWithTimeHiddenWithin20Minutes() throws Exception {
		// Twenty messages from user 2 to the buyer join the 3 seeded ones in the conversation.
		for (int i = 0; i < 20; i++) {
			server.store.array("messages").put(new JSONObject().put("ID", 100 + i).put("FromUserID", 2).put("ToUserID", 1).put("Content", "消息" + i).put("Time", "2026-03-02 10:00:00"));
		}
		BaseActivity activity = TestServer.open(TestServer.openMenuEntry("私信"));
		final WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) activity.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// At least the newest 20 must have arrived, with the last one added at index 19.
				return WeShopMessageHistroyListView.getMessages(view).size() >= 20;
			}
		});
		assertEquals("消息19", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(19)).content);
		// scrolled to the top, the older page goes first
		WeShopMessageHistroyListView.getListView(view).setSelection(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The older page brings the 3 seeded messages, 23 in all, with the greeting at
				// index 0.
				return WeShopMessageHistroyListView.getMessages(view).size() == 23;
			}
		});
		assertEquals("您好，欢迎光临", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).content);
		MySendMessage input = WeShopMessageHistroyListView.getInputBox(view);
		for (int i = 1; i <= 2; i++) {
			input.setMessage("第" + i + "条");
			((android.widget.Button) input.getChildAt(1)).performClick();
			// Each send appends one message, 24 after the first and 25 after the second, and
			// empties the input box.
			final int size = 23 + i;
			TestServer.waitFor(new TestServer.Condition() {
				public boolean met() {
					return WeShopMessageHistroyListView.getMessages(view).size() == size;
				}
			});
			assertEquals("", input.getText());
		}
		MessageItem first = (MessageItem) WeShopMessageHistroyListView.getMessages(view).get(23);
		MessageItem second = (MessageItem) WeShopMessageHistroyListView.getMessages(view).get(24);
		assertEquals("第1条", first.content);
		assertTrue(first.time.length() > 0);
		// The second message, sent within 20 minutes of the first, carries an empty time.
		assertEquals("", second.time);
		// an empty message is refused by the server and nothing is added
		((android.widget.Button) input.getChildAt(1)).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		// The refusal shows as a toast, and the list stays at 25.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertEquals(25, WeShopMessageHistroyListView.getMessages(view).size());
	}

	@Test
	public void commentsReplyApproveToggleAndDeleteOwn() throws Exception {
		// The seeded store has two comments on these goods, with the seller's at index 1.
		final WeShopCommentListView view = TestServer.openComments(TestServer.openMenuEntry("商品评论"));
		final ArrayList comments = WeShopCommentListView.getComments(view);
		assertEquals(2, comments.size());
		CommentItem seller = (CommentItem) comments.get(1);
		android.widget.ListView list = WeShopCommentListView.getListView(view);
		// A new row view for index 1 is built, so its buttons act on the seller's comment.
		View row = WeShopCommentListView.getCommentAdapter(view).getView(1, null, list);
		// reply to the seller's comment
		row.findViewById(R.id.comment_reply_button).performClick();
		EditText input = WeShopCommentListView.getCommentInput(view);
		// Reply fills the input with an @ and the seller's name.
		assertEquals("@卖家老李:", input.getText().toString());
		input.append("谢谢");
		((ViewGroup) input.getParent()).getChildAt(1).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return comments.size() == 3;
			}
		});
		// The new reply goes to the top of the list.
		CommentItem reply = (CommentItem) comments.get(0);
		assertEquals("@卖家老李:谢谢", reply.content);
		JSONObject stored = server.store.find("comments", "ID", Long.valueOf(reply.commentId));
		// The stored reply points at the seller's comment and at user 2.
		assertEquals(seller.commentId, stored.getLong("ReplyID"));
		assertEquals(2, stored.getInt("ReplyUserID"));
		// approve the seller's comment, once
		row.findViewById(R.id.comment_approval_layout).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, seller.approvalCount);
		// Both the item in the list and the store count one approval; the seller's comment has ID
		// 1 in the store.
		assertEquals(1, server.store.find("comments", "ID", Integer.valueOf(1)).getInt("ApprovalCount"));
		// only mine: the seller's comment goes
		WeShopCommentListView.getFilterButton(view).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// Two comments remain: the reply and the buyer's earlier comment.
				return comments.size() == 2 && WeShopCommentListView.isSelfOnly(view);
			}
		});
		// delete one's own reply: it fades out of the list and off the server
		shadowOf(Looper.getMainLooper()).idle();
		// Idling runs the pending list update and layout creates the child views, so child 0 is
		// the reply's row on screen.
		list.layout(0, 0, 480, 800);
		list.getChildAt(0).findViewById(R.id.comment_delete_text).performClick();
		// Advancing the clock lets the fade-out finish so the row leaves the list.
		idleFor(1, new TestServer.Condition() {
			public boolean met() {
				return comments.size() == 1;
			}
		});
		assertEquals(null, server.store.find("comments", "ID", Long.valueOf(reply.commentId)));
	}

	@Test
	public void shopCommentsOpenFromTheMenuAndTheAuthorsPageFromTheAvatar() throws Exception {
		final WeShopCommentListView view = TestServer.openComments(TestServer.openMenuEntry("店铺评论"));
		// The shop has one seeded comment.
		assertEquals(1, WeShopCommentListView.getComments(view).size());
		assertEquals("店家服务好", ((CommentItem) WeShopCommentListView.getComments(view).get(0)).content);
		ListView list = WeShopCommentListView.getListView(view);
		WeShopCommentListView.getCommentAdapter(view).getView(0, null, list).findViewById(R.id.item_avatar).performClick();
		// Tapping the avatar opens the author's page, passed as a HomePage extra.
		assertTrue(TestServer.nextStarted(WeShopCommentListView.getActivity(view)).hasExtra("HomePage"));
	}

	@Test
	public void commentsSignedOutApprovalAndOnlyMineLeaveNoDialogUp() throws Exception {
		UrlHelper.loginStr = "";
		final WeShopCommentListView view = TestServer.openComments(TestServer.openMenuEntry("商品评论"));
		// approving asks for a login first, with no request and so no dialog
		WeShopCommentListView.getCommentAdapter(view).getView(1, null, WeShopCommentListView.getListView(view)).findViewById(R.id.comment_approval_layout).performClick();
		// No request was sent, so the progress dialog is not showing.
		assertTrue(!WeShopCommentListView.getProgressDialog(view).isShowing());
		// the server refuses "only mine" to a guest: the dialog goes
		WeShopCommentListView.getFilterButton(view).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return !WeShopCommentListView.getProgressDialog(view).isShowing();
			}
		});
	}

	@Test
	public void commentsReloadAfterAFailedFirstPageShowsThem() throws Exception {
		Intent intent = TestServer.openMenuEntry("商品评论");
		// A second stub server on the same seed answers every comment list request with a failure.
		ShopServer busy = new ShopServer(new File("stubs/server/seed"));
		busy.on("/weshop/item/WsCommentList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return ShopServer.fail("系统繁忙");
			}
		});
		String serverUrl = UrlHelper.serverUrl;
		// busy.start(0) returns the port it listens on, which builds the address used by the
		// screen's first load.
		UrlHelper.serverUrl = "http://127.0.0.1:" + busy.start(0);
		BaseActivity activity = TestServer.open(intent);
		final WeShopCommentListView view = (WeShopCommentListView) activity.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The wait ends once the view holds a comment page after the failed request.
				return WeShopCommentListView.getCommentPage(view) != null;
			}
		});
		// The busy server stops and the address goes back, so the reload below reaches the normal
		// stub server.
		busy.stop();
		UrlHelper.serverUrl = serverUrl;
		// back from a screen that changed the comments
		activity.onActivityResult(60234, 222, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// The reload fills the list with both seeded comments.
				return WeShopCommentListView.getComments(view).size() == 2;
			}
		});
	}

	@Test
	public void commentsOnlyMineRefillsTheShownListOnTheUiThread() throws Exception {
		final WeShopCommentListView view = TestServer.openComments(TestServer.openMenuEntry("商品评论"));
		final ArrayList comments = WeShopCommentListView.getComments(view);
		WeShopCommentListView.getFilterButton(view).performClick();
		// The only-mine reply arrives while the test thread sleeps; the loop waits up to 500 × 20
		// ms, 10 s, for the flag.
		for (int i = 0; i < 500 && !WeShopCommentListView.isSelfOnly(view); i++) {
			Thread.sleep(20);
		}
		// The extra 200 ms leaves time for the reply before the list size is read.
		Thread.sleep(200);
		// the shown list keeps its rows until the UI thread runs
		assertEquals(2, comments.size());
		shadowOf(Looper.getMainLooper()).idle();
		// Only after the main looper idles does the list drop to the buyer's one comment.
		assertEquals(1, comments.size());
	}

	@Test
	public void commentsOwnCommentScrolledOffWhileDeletingStillGoes() throws Exception {
		for (int i = 0; i < 2; i++) {
			// Two new comments by user 2 on the same item and shop put the buyer's comment third,
			// at index 2, out of four.
			server.store.array("comments").put(new JSONObject().put("ID", 100 + i).put("ItemID", 5).put("ShopID", 9).put("UserID", 2).put("Content", "新评" + i).put("Time", "2026-03-05 10:00"));
		}
		final WeShopCommentListView view = TestServer.openComments(TestServer.openMenuEntry("商品评论"));
		ListView list = WeShopCommentListView.getListView(view);
		// one's own comment is third: scrolled down to it, deleted, then scrolled back up
		list.setSelection(2);
		// Laying out again after setSelection creates the rows for the new position; the child
		// index is the position minus the first visible one.
		list.layout(0, 0, list.getWidth(), list.getHeight());
		list.getChildAt(2 - list.getFirstVisiblePosition()).findViewById(R.id.comment_delete_text).performClick();
		// Scrolling back up moves the deleted row off screen before the reply arrives, and it must
		// still be removed.
		list.setSelection(0);
		list.layout(0, 0, list.getWidth(), list.getHeight());
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopCommentListView.getComments(view).size() == 3;
			}
		});
		// Four comments drop to 3, and the buyer's comment, ID 2, leaves the store.
		assertEquals(null, server.store.find("comments", "ID", Integer.valueOf(2)));
	}

	@Test
	public void personalCenterTabsPageRefreshAndReloadAfterAResult() throws Exception {
		// Twenty goods added to the three seeded ones give 23; at two per row, page 1's 20 goods
		// make the 10 rows checked below.
		for (int i = 0; i < 20; i++) {
			server.store.find("homepages", "UserID", Integer.valueOf(1)).getJSONArray("Items")
					.put(new JSONObject().put("Title", "新品" + i).put("Images", new org.json.JSONArray().put("/images/new.png")).put("Detail", new JSONObject().put("Text", "1件")).put("Action", new JSONObject().put("Type", 222).put("ActionParam", "&pid=5&cid=9")));
		}
		final BaseActivity activity = TestServer.open(TestServer.openMenuEntry("我的主页"));
		final WeShopPersonalCenterView view = (WeShopPersonalCenterView) activity.contentLayout.getChildAt(0);
		assertEquals("我的主页", WeShopPersonalCenterView.getStatusTextView(view).getText().toString());
		assertEquals(10, WeShopPersonalCenterView.getDefaultRows(view).size());
		// the next page of the default tab: 23 goods in 12 rows
		WeShopPersonalCenterView.getListView(view).loadMore();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getDefaultRows(view).size() == 12;
			}
		});
		assertEquals(true, WeShopPersonalCenterView.getListView(view).isLastPage);
		// the posts tab drops the post without content; its banner row shows the text
		((ViewGroup) ((ViewGroup) view.getChildAt(2))).getChildAt(3).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getKid4Adapter(view) != null;
			}
		});
		assertEquals(1, WeShopPersonalCenterView.getKid4Items(view).size());
		ListView list = WeShopPersonalCenterView.getListView(view);
		// Row 0 of the posts tab is its banner.
		View banner = list.getAdapter().getView(0, null, list);
		assertEquals("新买的包很好看", ((android.widget.TextView) banner.findViewById(R.id.item_extra_text)).getText().toString());
		// back to the goods tab, loaded already: its rows show again
		((ViewGroup) view.getChildAt(2)).getChildAt(0).performClick();
		// The list's adapter is a HeaderViewListAdapter, and it wraps the goods adapter kept from
		// the first load.
		assertEquals(WeShopPersonalCenterView.getDefaultAdapter(view), ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter());
		// the album tab: two photos in one row
		((ViewGroup) view.getChildAt(2)).getChildAt(1).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getKid2Adapter(view) != null;
			}
		});
		// getKid2Rows counts rows, not photos.
		assertEquals(1, WeShopPersonalCenterView.getKid2Rows(view).size());
		// a photo's action runs; when its screen returns, the user info is fetched again
		list.getAdapter().getView(0, null, list).findViewById(R.id.dual_first_layout).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				// peekNextStartedActivity leaves the intent in place, so the wait only confirms
				// the action started something.
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		// A new follower of the buyer is stored while away, so the refetched info must show a
		// count of 1.
		server.store.array("follows").put(new JSONObject().put("UserID", 2).put("FollowID", 1));
		activity.onActivityResult(60234, 0, null);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getCountTextView(view).getText().toString().equals("关注人数 1");
			}
		});
		// A copy of the first album photo makes three photos, which need two rows once page 1
		// reloads.
		server.store.find("homepages", "UserID", Integer.valueOf(1)).getJSONArray("Albums").put(new JSONObject(server.store.find("homepages", "UserID", Integer.valueOf(1)).getJSONArray("Albums").getJSONObject(0).toString()));
		// pulled down past the header from below the rows and released: the tab shown reloads page 1
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 345, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 645, 0));
		assertEquals(View.VISIBLE, WeShopPersonalCenterView.getRefreshIndicator(view).getVisibility());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 645, 0));
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getKid2Rows(view).size() == 2 && !WeShopPersonalCenterView.isRefreshing(view);
			}
		});
	}

	@Test
	public void personalCenterTabThatFailsToLoadDropsItsProgress() throws Exception {
		final BaseActivity activity = TestServer.open(TestServer.openMenuEntry("我的主页"));
		final WeShopPersonalCenterView view = (WeShopPersonalCenterView) activity.contentLayout.getChildAt(0);
		String serverUrl = UrlHelper.serverUrl;
		// Nothing answers at this address, so the tab at index 2 fails to load.
		UrlHelper.serverUrl = "http://127.0.0.1:1";
		((ViewGroup) view.getChildAt(2)).getChildAt(2).performClick();
		// The progress dialog shows as soon as the tab is clicked.
		assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		TestServer.Condition dropped = new TestServer.Condition() {
			public boolean met() {
				return !WeShopPersonalCenterView.getProgressDialog(view).isShowing();
			}
		};
		TestServer.waitFor(dropped);
		// The failed tab gets no adapter.
		assertEquals(null, WeShopPersonalCenterView.getKid3Adapter(view));
		// signed out meanwhile: the server refuses the goods tab's reload, and its progress goes too
		UrlHelper.serverUrl = serverUrl;
		UrlHelper.loginStr = "";
		((ViewGroup) view.getChildAt(2)).getChildAt(0).performClick();
		// With the buyer signed out, the goods tab's refresh is refused, and its progress dialog
		// must drop just as it did after the failed load.
		WeShopPersonalCenterView.refresh(view);
		assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		TestServer.waitFor(dropped);
	}

	@Test
	public void personalCenterCardsMixedWithPostsAndACardWithoutPictureScroll() throws Exception {
		org.json.JSONArray cards = server.store.find("homepages", "UserID", Integer.valueOf(1)).getJSONArray("Cards");
		JSONObject post = server.store.find("homepages", "UserID", Integer.valueOf(1)).getJSONArray("Posts").getJSONObject(0);
		// Each of five passes adds a copy of the first card and a copy of the first post, ten
		// entries mixed in after the seeded ones.
		for (int i = 0; i < 5; i++) {
			cards.put(new JSONObject(cards.getJSONObject(0).toString())).put(new JSONObject(post.toString()));
		}
		// The card at index 1 loses its images, so the list holds a card without a picture.
		cards.getJSONObject(1).getJSONObject("Card").put("Images", new org.json.JSONArray());
		final BaseActivity activity = TestServer.open(TestServer.openMenuEntry("我的主页"));
		final WeShopPersonalCenterView view = (WeShopPersonalCenterView) activity.contentLayout.getChildAt(0);
		((ViewGroup) view.getChildAt(2)).getChildAt(2).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopPersonalCenterView.getKid3Adapter(view) != null;
			}
		});
		ListView list = WeShopPersonalCenterView.getListView(view);
		// An exact 480 × 300 size lets the list lay out and scroll without a window.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 300);
		// Ten scrolls of 100 px move the list 1000 px, and each layout binds the rows then in
		// view, the picture-less card among them.
		for (int i = 0; i < 10; i++) {
			list.scrollListBy(100);
			list.layout(0, 0, 480, 300);
		}
		// A last visible position past 3 shows the list scrolled beyond its first rows.
		assertTrue(list.getLastVisiblePosition() > 3);
	}
}
