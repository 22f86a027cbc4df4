package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paged server lists ("lists" in seed/list.json, by ListID) with their Paging: the simple list
 * and the coupon list serve rows (Images, Title, Detail, Action), the list screens items (Title,
 * Subtitle, Summary, ImageUrl, Actions) or entries (PageID, Title, ImageUrl); a shake picks one
 * item of a list at random.
 */
final class ListEndpoints {
	private static final java.util.Random random = new java.util.Random();

	private ListEndpoints() {
	}

	/** Page Page (PageSize rows, default 20) of list ListID, or of its category CategoryID, with its Actions. */
	static JSONObject page(ShopServer server, ShopServer.Request request) throws Exception {
		String category = request.get("CategoryID");
		JSONObject list = server.store.find("lists", "ListID", category != null && category.length() > 0 ? category : request.get("ListID"));
		if (list == null) {
			return ShopServer.fail("列表不存在");
		}
		JSONArray all = list.has("Entries") ? list.getJSONArray("Entries") : list.getJSONArray("Items");
		int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 20;
		int page = request.getInt("Page") > 0 ? request.getInt("Page") : 1;
		int pageCount = Math.max(1, (all.length() + size - 1) / size);
		return ShopServer.ok(new JSONObject().put("Title", list.optString("Title")).put(list.has("Entries") ? "Entries" : "Items", SocialEndpoints.slice(all, page, size))
				.put("Actions", list.optJSONArray("Actions") == null ? new JSONArray() : list.getJSONArray("Actions"))
				.put("Paging", new JSONObject().put("CurrentPage", page).put("PageCount", pageCount).put("RecordCount", all.length())));
	}

	static void register(final ShopServer server) {
		ShopServer.Endpoint list = new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return page(server, request);
			}
		};
		server.on("/list/ItemList", list);
		server.on("/list/PageList", list);
		server.on("/list/Shake", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject list = server.store.find("lists", "ListID", request.get("ListID"));
				if (list == null || list.getJSONArray("Items").length() == 0) {
					return ShopServer.fail("什么也没摇到");
				}
				JSONArray items = list.getJSONArray("Items");
				return ShopServer.ok(new JSONObject().put("Item", items.get(random.nextInt(items.length()))));
			}
		});
		server.on("/weshop/coupon/WsCouponList", list);
	}
}
