package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The nearby shops: their list by category and keyword, paged, and each one's detail.
 */
final class ShopLocEndpoints {
	private ShopLocEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/weshop/shoploc/wsloclist", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONArray all = server.store.array("shopLocations");
				JSONArray found = new JSONArray();
				String keyword = request.get("keyword").trim();
				for (int i = 0; i < all.length(); i++) {
					JSONObject shop = all.getJSONObject(i);
					if ((request.getInt("categoryId") == 0 || shop.getInt("CategoryID") == request.getInt("categoryId"))
							&& (keyword.length() == 0 || shop.getString("Name").indexOf(keyword) >= 0 || shop.getString("Address").indexOf(keyword) >= 0)) {
						found.put(shop);
					}
				}
				JSONObject page = SocialEndpoints.page(found, request.getInt("page"), request.getInt("pagesize"));
				page.put("Shops", page.remove("Items")).put("Categories", server.store.array("shopCategories")).put("Banners", server.store.array("shopBanners"));
				return ShopServer.ok(page);
			}
		});
		server.on("/weshop/shoploc/wslocdetails", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject shop = server.store.find("shopLocations", "LocID", Integer.valueOf(request.getInt("locId")));
				if (shop == null) {
					return ShopServer.fail("没有这家店");
				}
				return ShopServer.ok(new JSONObject().put("Detail", shop));
			}
		});
	}
}
