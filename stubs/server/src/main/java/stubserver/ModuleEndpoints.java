package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Module pages ("modulePages" in seed/module.json). A page marked LoginRequired fails for a guest,
 * offering the sign-in page and a retry.
 */
final class ModuleEndpoints {
	private ModuleEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/module/ModulePage", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject page = server.store.find("modulePages", "ModuleID", request.get("ModuleID"));
				if (page == null) {
					return ShopServer.fail("页面不存在");
				}
				if (page.optBoolean("LoginRequired") && request.user == null) {
					JSONObject answer = ShopServer.fail("请先登录");
					answer.getJSONObject("StatusInfo").put("IsLast", false).put("Actions", new JSONArray()
							.put(new JSONObject().put("Title", "首页").put("Type", 46).put("ZID", 1).put("ActionID", 1).put("SourceID", "1")));
					return answer;
				}
				return ShopServer.ok(new JSONObject(page.toString()));
			}
		});
	}
}
