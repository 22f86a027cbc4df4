package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The social side of the shop: the friends' feed, private messages, comments and the
 * users' home pages. Lists are paged: "page" (from 1) and "pagesize".
 */
final class SocialEndpoints {
	private SocialEndpoints() {
	}

	/** One page of list as {Items, PageInfo {PageIndex, PageCount}}. */
	static JSONObject page(JSONArray list, int page, int size) throws Exception {
		page = Math.max(page, 1);
		size = size <= 0 ? 20 : size;
		int count = Math.max(1, (list.length() + size - 1) / size);
		return new JSONObject().put("Items", slice(list, page, size)).put("PageInfo", new JSONObject().put("PageIndex", page).put("PageCount", count));
	}

	/** The rows of page page (from 1) of size rows each. */
	static JSONArray slice(JSONArray list, int page, int size) throws Exception {
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < list.length() && i < page * size; i++) {
			items.put(list.get(i));
		}
		return items;
	}

	static JSONObject user(ShopServer server, int id) throws Exception {
		return server.store.find("users", "UserID", Integer.valueOf(id));
	}

	/** The index of signer's follow of uid in "follows", or -1. */
	static int followIndex(ShopServer server, JSONObject signer, int uid) throws Exception {
		JSONArray follows = server.store.array("follows");
		for (int i = 0; signer != null && i < follows.length(); i++) {
			if (follows.getJSONObject(i).getInt("UserID") == signer.getInt("UserID") && follows.getJSONObject(i).getInt("FollowID") == uid) {
				return i;
			}
		}
		return -1;
	}

	static void register(final ShopServer server) {
		// A user's home page ("hpUid", else the signer's): the user, then the page of the tab "kid"
		// asked for: Items (none), Feeds of albums (2), cards (3) or posts (4).
		server.on("/weshop/user/WsHomePage", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				int uid = request.getInt("hpUid");
				if (uid == 0) {
					if (request.user == null) {
						return ShopServer.fail("请先登录");
					}
					uid = request.user.getInt("UserID");
				}
				JSONObject owner = user(server, uid);
				if (owner == null) {
					return ShopServer.fail("没有这个用户");
				}
				JSONObject home = server.store.find("homepages", "UserID", Integer.valueOf(uid));
				if (home == null) {
					home = new JSONObject();
				}
				int followed = 0;
				JSONArray follows = server.store.array("follows");
				for (int i = 0; i < follows.length(); i++) {
					if (follows.getJSONObject(i).getInt("FollowID") == uid) {
						followed++;
					}
				}
				String[] tabs = { "Items", "Items", "Albums", "Cards", "Posts" };
				int kid = request.getInt("kid");
				JSONArray list = home.optJSONArray(tabs[kid >= 2 && kid <= 4 ? kid : 0]);
				JSONObject page = page(list == null ? new JSONArray() : list, request.getInt("page"), request.getInt("pagesize"));
				if (kid >= 2) {
					page.put("Feeds", page.remove("Items"));
				}
				page.put("UserInfo", new JSONObject().put("NickName", owner.getString("NickName")).put("FollowedCount", followed)
						.put("IsSelf", request.user != null && request.user.getInt("UserID") == uid)
						.put("UserID", uid).put("Followed", followIndex(server, request.user, uid) >= 0).put("DetailItem", new JSONObject().put("ActionParam", "&hpUid=" + uid)));
				return ShopServer.ok(page);
			}
		});
		// The signer follows / unfollows the user hpUid (the home page's follow button).
		server.on("/weshop/user/WsFollowAdd", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				int uid = request.getInt("hpUid");
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				if (user(server, uid) == null || uid == request.user.getInt("UserID")) {
					return ShopServer.fail("不能关注这个用户");
				}
				JSONArray follows = server.store.array("follows");
				int index = followIndex(server, request.user, uid);
				if (index < 0) {
					follows.put(new JSONObject().put("ID", server.store.nextId()).put("UserID", request.user.getInt("UserID")).put("FollowID", uid));
					index = follows.length() - 1;
				}
				return ShopServer.ok(new JSONObject().put("FollowID", String.valueOf(follows.getJSONObject(index).optInt("ID"))));
			}
		});
		server.on("/weshop/user/WsFollowDel", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				int index = followIndex(server, request.user, request.getInt("hpUid"));
				if (index >= 0) {
					server.store.array("follows").remove(index);
				}
				return ShopServer.ok(new JSONObject());
			}
		});
		// The feed of the users the signer (or uid) follows, newest first.
		server.on("/weshop/user/WsFriendDynamic", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				int uid = request.getInt("uid");
				if (uid == 0) {
					if (request.user == null) {
						return ShopServer.fail("请先登录");
					}
					uid = request.user.getInt("UserID");
				}
				JSONArray follows = server.store.array("follows");
				JSONArray dynamics = server.store.array("dynamics");
				JSONArray feed = new JSONArray();
				for (int i = dynamics.length() - 1; i >= 0; i--) {
					JSONObject dynamic = dynamics.getJSONObject(i);
					for (int j = 0; j < follows.length(); j++) {
						if (follows.getJSONObject(j).getInt("UserID") == uid && follows.getJSONObject(j).getInt("FollowID") == dynamic.getInt("UserID")) {
							JSONObject author = user(server, dynamic.getInt("UserID"));
							feed.put(new JSONObject(dynamic.toString()).put("UserName", author.getString("NickName")).put("AvatarUrl", "/images/avatar" + dynamic.getInt("UserID") + ".png"));
						}
					}
				}
				return ShopServer.ok(page(feed, request.getInt("page"), request.getInt("pagesize")));
			}
		});
			// The messages between the signer and touid: page 1 holds the newest, each page oldest first.
		server.on("/weshop/user/WsMsgList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				int me = request.user.getInt("UserID");
				int other = request.getInt("touid");
				JSONArray messages = server.store.array("messages");
				JSONArray newest = new JSONArray();
				for (int i = messages.length() - 1; i >= 0; i--) {
					JSONObject message = messages.getJSONObject(i);
					if ((message.getInt("FromUserID") == me && message.getInt("ToUserID") == other) || (message.getInt("FromUserID") == other && message.getInt("ToUserID") == me)) {
						newest.put(new JSONObject(message.toString()).put("IsMine", message.getInt("FromUserID") == me));
					}
				}
				JSONObject page = page(newest, request.getInt("page"), request.getInt("pagesize"));
				JSONArray items = page.getJSONArray("Items");
				JSONArray ordered = new JSONArray();
				for (int i = items.length() - 1; i >= 0; i--) {
					ordered.put(items.get(i));
				}
				return ShopServer.ok(page.put("Items", ordered));
			}
		});
		server.on("/weshop/user/WsMsgAdd", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				if (request.get("Msg").trim().length() == 0) {
					return ShopServer.fail("请输入内容");
				}
				if (user(server, request.getInt("touid")) == null) {
					return ShopServer.fail("没有这个用户");
				}
				JSONObject message = new JSONObject().put("ID", server.store.nextId()).put("FromUserID", request.user.getInt("UserID")).put("ToUserID", request.getInt("touid"))
						.put("Content", request.get("Msg")).put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
				server.store.array("messages").put(message);
				return ShopServer.ok(new JSONObject().put("Message", new JSONObject(message.toString()).put("IsMine", true)));
			}
		});
			// Comments of item pid (or, with pid 0, of shop cid), newest first; "self=1" only the signer's.
		server.on("/weshop/item/WsCommentList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.getInt("self") == 1 && request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONArray comments = server.store.array("comments");
				JSONArray list = new JSONArray();
				for (int i = comments.length() - 1; i >= 0; i--) {
					JSONObject comment = comments.getJSONObject(i);
					boolean mine = request.user != null && comment.getInt("UserID") == request.user.getInt("UserID");
					if ((request.getInt("pid") > 0 ? comment.getInt("ItemID") == request.getInt("pid") : comment.getInt("ItemID") == 0 && comment.getInt("ShopID") == request.getInt("cid"))
							&& (request.getInt("self") != 1 || mine)) {
						list.put(GoodsEndpoints.view(server.store, request.user, comment));
					}
				}
				return ShopServer.ok(page(list, request.getInt("page"), request.getInt("pagesize")));
			}
		});
		// A comment (msg), as the item page's comment add.
		server.on("/weshop/comment/WsCommentPublish", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return GoodsEndpoints.publish(server.store, request, request.get("msg"));
			}
		});
		// One approval per user and comment.
		server.on("/weshop/item/WsCommentApproval", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject comment = server.store.find("comments", "ID", Integer.valueOf(request.getInt("commentId")));
				if (comment == null) {
					return ShopServer.fail("评论不存在");
				}
				String key = request.user.getInt("UserID") + ":" + comment.getInt("ID");
				JSONArray approvals = server.store.array("approvals");
				for (int i = 0; i < approvals.length(); i++) {
					if (approvals.getString(i).equals(key)) {
						return ShopServer.fail("您已经赞过了");
					}
				}
				approvals.put(key);
				comment.put("ApprovalCount", comment.getInt("ApprovalCount") + 1);
				return AccountEndpoints.message("点赞成功");
			}
		});
	}
}
