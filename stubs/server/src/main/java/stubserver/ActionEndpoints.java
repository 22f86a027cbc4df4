package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server-described action pages ("ActionPages" in seed/action.json, by ActionID): the page, the
 * submit of its form (required fields and lengths checked, kept in "ActionSubmissions"), the
 * catalogs of linked spinners ("Catalogs") and the images of a picture ("ImageSets").
 */
final class ActionEndpoints {
	private ActionEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/action/Show", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject page = server.store.find("ActionPages", "ActionID", Integer.valueOf(request.getInt("ActionID")));
				if (page == null) {
					return ShopServer.fail("页面不存在");
				}
				return ShopServer.ok(new JSONObject(page.toString()));
			}
		});
		server.on("/action/Submit", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject page = server.store.find("ActionPages", "ActionID", Integer.valueOf(request.getInt("ActionID")));
				if (page == null) {
					return ShopServer.fail("页面不存在");
				}
				JSONArray items = page.optJSONArray("FormItems");
				JSONObject values = new JSONObject();
				for (int i = 0; items != null && i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					String value = request.get(item.getString("Name")).trim();
					String refusal = null;
					if (item.optBoolean("Required") && value.length() == 0) {
						refusal = item.getString("Title") + "不能为空";
					} else if (item.has("MaxLength") && value.length() > item.getInt("MaxLength")) {
						refusal = item.getString("Title") + "不能超过" + item.getInt("MaxLength") + "字";
					}
					if (refusal != null) {
						JSONObject answer = ShopServer.fail(refusal);
						answer.getJSONObject("StatusInfo").put("Actions", page.optJSONArray("RefusedActions")).put("IsLast", false);
						return answer;
					}
					values.put(item.getString("Name"), value);
				}
				if (request.user != null) {
					values.put("User", request.user.opt("LoginStr"));
				}
				server.store.array("ActionSubmissions").put(new JSONObject().put("ActionID", request.getInt("ActionID")).put("Values", values));
				JSONObject answer = ShopServer.ok(new JSONObject().put("Title", page.getString("Title") + "（已提交）").put("Items", page.optJSONArray("AnswerActions")));
				answer.getJSONObject("StatusInfo").put("Message", "提交成功");
				return answer;
			}
		});
		server.on("/action/Catalog", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject catalog = server.store.data.getJSONObject("Catalogs").optJSONObject(request.get("CataLogID"));
				JSONArray items = catalog == null ? null : catalog.optJSONArray(request.get("CataValue"));
				if (items == null) {
					return ShopServer.fail("没有可选项");
				}
				return ShopServer.ok(new JSONObject().put("Items", items));
			}
		});
		server.on("/action/Images", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				String sourceId = request.get("SourceID");
				if (sourceId.length() == 0) {
					return ShopServer.fail("没有图片");
				}
				JSONArray urls = server.store.data.getJSONObject("ImageSets").optJSONArray(sourceId);
				if (urls == null) {
					urls = new JSONArray().put(sourceId);
				}
				JSONArray items = new JSONArray();
				for (int i = 0; i < urls.length(); i++) {
					items.put(new JSONObject().put("Label", String.valueOf(i + 1)).put("Value", urls.getString(i)));
				}
				return ShopServer.ok(new JSONObject().put("Items", items));
			}
		});
	}
}
