package stubserver;

import org.json.JSONObject;

/**
 * The app's home: its title, menu and the phone-login form's two links ("home" in the seed).
 */
final class HomeEndpoints {
	private HomeEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/home/Index", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject home = server.store.data.getJSONObject("home");
				return ShopServer.ok(new JSONObject().put("Title", home.getString("Title")).put("Menu", home.getJSONArray("Menu"))
						.put("FirstLinkUrl", home.getString("FirstLinkUrl")).put("SecondLinkUrl", home.getString("SecondLinkUrl")));
			}
		});
	}
}
