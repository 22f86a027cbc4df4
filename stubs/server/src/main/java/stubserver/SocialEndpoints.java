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
	}
}
