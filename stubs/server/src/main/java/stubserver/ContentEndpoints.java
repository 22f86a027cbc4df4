package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reader's endpoints ("articles", "actionGroups", "weibos", "webPages", "media", "shares" in the seed):
 * content pages made readable (paged, or raw with NoOptimize=1; members-only pages need a login),
 * action groups, post and person details, sharing (signed-in users only), the HTML mode's web
 * pages and the audio files the media player plays.
 */
final class ContentEndpoints {
	private ContentEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/content/ContentShow", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject article = server.store.find("articles", "Url", request.get("Url"));
				if (article == null) {
					return ShopServer.fail("内容不存在");
				}
				if (article.optBoolean("MembersOnly") && request.user == null) {
					return ShopServer.fail("请先登录后阅读");
				}
				JSONArray pages = article.getJSONArray("Pages");
				int page = request.getInt("CurrentPage");
				boolean raw = request.getInt("NoOptimize") == 1;
				if (page < 1 || page > (raw ? 1 : pages.length())) {
					return ShopServer.fail("没有更多内容了");
				}
				JSONObject answer = new JSONObject().put("Title", article.getString("Title")).put("OrgURL", article.getString("OrgURL"))
						.put("PageCount", raw ? 1 : pages.length()).put("Html", raw ? article.getString("Raw") : pages.getString(page - 1));
				if (article.optBoolean("Share")) {
					answer.put("ShareInfo", new JSONObject().put("Title", article.getString("Title")));
				}
				return ShopServer.ok(answer);
			}
		});
		server.on("/content/ActionItems", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject group = server.store.find("actionGroups", "GroupID", request.get("GroupID"));
				if (group == null) {
					return ShopServer.fail("没有这组操作");
				}
				return ShopServer.ok(new JSONObject().put("Title", group.getString("Title")).put("Items", group.getJSONArray("Items")));
			}
		});
		server.on("/weibo/Detail", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject post = server.store.find("weibos", "Url", request.get("Url"));
				if (post == null) {
					return ShopServer.fail("动态不存在");
				}
				return ShopServer.ok(new JSONObject().put("Title", post.getString("Title")).put("Html", post.getString("Html")));
			}
		});
		server.on("/person/Detail", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject user = server.store.find("users", "UserID", request.get("UserID"));
				if (user == null) {
					return ShopServer.fail("用户不存在");
				}
				JSONArray items = new JSONArray().put(item("昵称", user.getString("NickName"))).put(item("用户名", user.getString("UserName")));
				if (request.user != null && request.user.getInt("UserID") == user.getInt("UserID")) {
					items.put(item("手机", user.getString("Mobile")));
				}
				return ShopServer.ok(new JSONObject().put("Name", user.getString("NickName")).put("Items", items));
			}
		});
		server.on("/content/share2aiidnew", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录再分享");
				}
				int type = request.getInt("sharetype");
				if (type < 1 || type > 4) {
					return ShopServer.fail("不支持的分享方式");
				}
				server.store.array("shares").put(new JSONObject().put("UserID", request.user.getInt("UserID")).put("ActionItem", request.get("ActionItem"))
						.put("Title", request.get("title")).put("ShareType", type).put("ImgUrl", request.get("imgurl")).put("Description", request.get("description")));
				return ShopServer.ok(new JSONObject().put("Title", "分享成功"));
			}
		});
	}

	private static JSONObject item(String title, String detail) throws Exception {
		return new JSONObject().put("Title", title).put("Detail", detail);
	}

	/** The files the reader's screens load directly: "/web/..." pages and the seed's "/media/....wav" audio; null for any other. */
	static byte[] file(ShopServer server, String path) throws Exception {
		if (path.startsWith("/media/")) {
			JSONObject media = server.store.find("media", "Path", path);
			return media == null ? null : wav(media.getInt("Seconds"));
		}
		JSONObject page = server.store.find("webPages", "Path", path);
		return page == null ? null : page.getString("Html").getBytes("UTF-8");
	}

	/** A WAV of seconds of a 440 Hz tone, 8 kHz 8-bit mono. */
	private static byte[] wav(int seconds) {
		int n = 8000 * seconds;
		byte[] data = new byte[44 + n];
		String[] tags = { "RIFF", "WAVE", "fmt ", "data" };
		int[] at = { 0, 8, 12, 36 };
		for (int t = 0; t < 4; t++) {
			for (int i = 0; i < 4; i++) {
				data[at[t] + i] = (byte) tags[t].charAt(i);
			}
		}
		int[][] fields = { { 4, 36 + n, 4 }, { 16, 16, 4 }, { 20, 1, 2 }, { 22, 1, 2 }, { 24, 8000, 4 }, { 28, 8000, 4 }, { 32, 1, 2 }, { 34, 8, 2 }, { 40, n, 4 } };
		for (int f = 0; f < fields.length; f++) {
			for (int i = 0; i < fields[f][2]; i++) {
				data[fields[f][0] + i] = (byte) (fields[f][1] >> (8 * i));
			}
		}
		for (int i = 0; i < n; i++) {
			data[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
		}
		return data;
	}
}
