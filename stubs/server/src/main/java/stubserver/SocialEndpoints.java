package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The social side of the shop (issue 11): the friends' feed, private messages, comments and the
 * users' home pages. Lists are paged: "page" (from 1) and "pagesize".
 */
final class SocialEndpoints {
	private SocialEndpoints() {
	}

	/** One page of list as {Items, PageInfo {PageIndex, PageCount}}. */
	static JSONObject page(JSONArray list, int page, int size) throws Exception {
		page = Math.max(page, 1);
		size = size <= 0 ? 20 : size;
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < list.length() && i < page * size; i++) {
			items.put(list.get(i));
		}
		int count = Math.max(1, (list.length() + size - 1) / size);
		return new JSONObject().put("Items", items).put("PageInfo", new JSONObject().put("PageIndex", page).put("PageCount", count));
	}

	static JSONObject user(ShopServer server, int id) throws Exception {
		return server.store.find("users", "UserID", Integer.valueOf(id));
	}

	static void register(final ShopServer server) {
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
					JSONObject d = dynamics.getJSONObject(i);
					for (int j = 0; j < follows.length(); j++) {
						if (follows.getJSONObject(j).getInt("UserID") == uid && follows.getJSONObject(j).getInt("FollowID") == d.getInt("UserID")) {
							JSONObject author = user(server, d.getInt("UserID"));
							feed.put(new JSONObject(d.toString()).put("UserName", author.getString("NickName")).put("AvatarUrl", "/images/avatar" + d.getInt("UserID") + ".png"));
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
					JSONObject m = messages.getJSONObject(i);
					if ((m.getInt("FromUserID") == me && m.getInt("ToUserID") == other) || (m.getInt("FromUserID") == other && m.getInt("ToUserID") == me)) {
						newest.put(new JSONObject(m.toString()).put("IsMine", m.getInt("FromUserID") == me));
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
	}
}
