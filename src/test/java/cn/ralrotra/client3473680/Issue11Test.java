package cn.ralrotra.client3473680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3473680.component.MySendMessage;
import cn.ralrotra.client3473680.view.WeShopCommentListView;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;
import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;
import org.robolectric.shadows.ShadowToast;
import unnamed.MessageItem;
import stubserver.ShopServer;
import unnamed.CommentItem;
import unnamed.DynamicItem;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class Issue11Test {
	private ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		UrlHelper.loginStr = "buyer-login-1";
	}

	@After
	public void stopServer() {
		server.stop();
		UrlHelper.loginStr = "";
	}

	/** Taps menu entry index of main and builds the BaseActivity it starts. */
	static BaseActivity openFromMenu(int index) throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return home.enabled;
			}
		});
		ListView menu = (ListView) home.menuBar.getChildAt(0);
		menu.getAdapter().getView(index, null, menu).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		Intent next = shadowOf(home).getNextStartedActivity();
		return (BaseActivity) Robolectric.buildActivity(BaseActivity.class, next).setup().get();
	}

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
		for (int i = 0; i < 20; i++) {
			server.store.array("dynamics").put(new JSONObject().put("ID", 100 + i).put("UserID", 2).put("Type", 1).put("Title", "动态" + i).put("Time", "2026-03-04 10:00"));
		}
		BaseActivity activity = openFromMenu(2);
		final WeShopFriendDynamicView view = (WeShopFriendDynamicView) activity.contentLayout.getChildAt(0);
		// 22 entries of the followed seller (the buyer's own one is not shown), 20 per page
		assertEquals(20, WeShopFriendDynamicView.getDynamicList(view).size());
		assertEquals("动态19", ((DynamicItem) WeShopFriendDynamicView.getDynamicList(view).get(0)).title);
		ListView list = (ListView) view.getChildAt(0);
		view.onClick(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
		idleFor(1, new TestServer.Condition() {
			public boolean met() {
				return WeShopFriendDynamicView.getDynamicList(view).size() == 22;
			}
		});
		assertEquals("上新了", ((DynamicItem) WeShopFriendDynamicView.getDynamicList(view).get(21)).title);
		assertEquals(2, WeShopFriendDynamicView.getPage(view));
		// a new entry on the server, then the header reloads page 1
		server.store.array("dynamics").put(new JSONObject().put("ID", 200).put("UserID", 2).put("Type", 1).put("Title", "最新").put("Time", "2026-03-05 10:00"));
		view.onClick(list.getAdapter().getView(0, null, list));
		idleFor(1, new TestServer.Condition() {
			public boolean met() {
				return WeShopFriendDynamicView.getDynamicList(view).size() == 20 && WeShopFriendDynamicView.getPage(view) == 1;
			}
		});
		assertEquals("最新", ((DynamicItem) WeShopFriendDynamicView.getDynamicList(view).get(0)).title);
	}

	@Test
	public void messagesPageOnScrollAndSendAppendsWithTimeHiddenWithin20Minutes() throws Exception {
		for (int i = 0; i < 20; i++) {
			server.store.array("messages").put(new JSONObject().put("ID", 100 + i).put("FromUserID", 2).put("ToUserID", 1).put("Content", "消息" + i).put("Time", "2026-03-02 10:00:00"));
		}
		BaseActivity activity = openFromMenu(3);
		final WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) activity.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopMessageHistroyListView.getMessages(view).size() >= 20;
			}
		});
		assertEquals("消息19", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(19)).content);
		// scrolled to the top, the older page goes first
		WeShopMessageHistroyListView.getListView(view).setSelection(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopMessageHistroyListView.getMessages(view).size() == 23;
			}
		});
		assertEquals("您好，欢迎光临", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).content);
		MySendMessage input = WeShopMessageHistroyListView.getInputBox(view);
		for (int i = 1; i <= 2; i++) {
			input.setMessage("第" + i + "条");
			((android.widget.Button) input.getChildAt(1)).performClick();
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
		assertEquals("", second.time);
		assertEquals(25, server.store.array("messages").length());
		// an empty message is refused by the server and nothing is added
		((android.widget.Button) input.getChildAt(1)).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertEquals(25, WeShopMessageHistroyListView.getMessages(view).size());
	}

	@Test
	public void commentsReplyApproveToggleAndDeleteOwn() throws Exception {
		BaseActivity activity = openFromMenu(4);
		final WeShopCommentListView view = (WeShopCommentListView) activity.contentLayout.getChildAt(0);
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return WeShopCommentListView.getCommentAdapter(view) != null;
			}
		});
		final ArrayList comments = WeShopCommentListView.getComments(view);
		assertEquals(2, comments.size());
		CommentItem seller = (CommentItem) comments.get(1);
		android.widget.ListView list = WeShopCommentListView.getListView(view);
		View row = WeShopCommentListView.getCommentAdapter(view).getView(1, null, list);
		// reply to the seller's comment
		row.findViewById(R.id.comment_reply_button).performClick();
		EditText input = WeShopCommentListView.getCommentInput(view);
		assertEquals("@卖家老李:", input.getText().toString());
		input.append("谢谢");
		((ViewGroup) input.getParent()).getChildAt(1).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return comments.size() == 3;
			}
		});
		CommentItem reply = (CommentItem) comments.get(0);
		assertEquals("@卖家老李:谢谢", reply.content);
		assertEquals(seller.commentId, reply.parentId);
		JSONObject stored = server.store.find("comments", "ID", Long.valueOf(reply.commentId));
		assertEquals(2, stored.getInt("ReplyUserID"));
		assertEquals("", input.getText().toString());
		// approve the seller's comment, once
		row.findViewById(R.id.comment_approval_layout).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, seller.approvalCount);
		assertEquals(1, server.store.find("comments", "ID", Integer.valueOf(1)).getInt("ApprovalCount"));
		// only mine: the seller's comment goes
		WeShopCommentListView.getFilterButton(view).performClick();
		TestServer.waitFor(new TestServer.Condition() {
			public boolean met() {
				return comments.size() == 2 && WeShopCommentListView.isSelfOnly(view);
			}
		});
		// delete one's own reply: it fades out of the list and off the server
		shadowOf(Looper.getMainLooper()).idle();
		list.layout(0, 0, 480, 800);
		list.getChildAt(0).findViewById(R.id.comment_delete_text).performClick();
		idleFor(1, new TestServer.Condition() {
			public boolean met() {
				return comments.size() == 1;
			}
		});
		assertEquals(null, server.store.find("comments", "ID", Long.valueOf(reply.commentId)));
	}
}
