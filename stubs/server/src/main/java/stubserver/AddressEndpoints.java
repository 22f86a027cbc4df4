package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receiver addresses, kept per user ("receivers" with a UserID), and the regions they pick from
 * ("cities" by ParentID, "districts" by CityID).
 */
final class AddressEndpoints {
	private AddressEndpoints() {
	}

	static void register(final ShopServer server) {
		server.on("/weshop/user/WsReceiverList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONArray mine = new JSONArray();
				JSONArray all = server.store.array("receivers");
				for (int i = 0; i < all.length(); i++) {
					if (all.getJSONObject(i).getLong("UserID") == request.user.getLong("UserID")) {
						mine.put(all.getJSONObject(i));
					}
				}
				return ShopServer.ok(new JSONObject().put("Receivers", mine));
			}
		});
		server.on("/weshop/user/WsReceiverAdd", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject receiver = new JSONObject().put("ID", server.store.nextId()).put("UserID", request.user.getInt("UserID"));
				String error = fill(server, receiver, request);
				if (error != null) {
					return ShopServer.fail(error);
				}
				server.store.array("receivers").put(receiver);
				return ShopServer.ok(new JSONObject().put("ID", receiver.getLong("ID")));
			}
		});
		server.on("/weshop/user/WsReceiverModify", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject receiver = server.store.find("receivers", "ID", request.get("ReceiverId"));
				if (request.user == null || receiver == null || receiver.getLong("UserID") != request.user.getLong("UserID")) {
					return ShopServer.fail("收货地址不存在");
				}
				String error = fill(server, receiver, request);
				return error == null ? ShopServer.ok(null) : ShopServer.fail(error);
			}
		});
		server.on("/weshop/user/WsCityList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return ShopServer.ok(new JSONObject().put("Cities", children(server, "cities", "ParentID", request.getInt("ParentId"))));
			}
		});
		server.on("/weshop/shoploc/wsdistricts", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return ShopServer.ok(new JSONObject().put("Districts", children(server, "districts", "CityID", request.getInt("CityId"))));
			}
		});
	}

	private static JSONArray children(ShopServer server, String name, String key, int parent) throws Exception {
		JSONArray found = new JSONArray();
		JSONArray all = server.store.array(name);
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt(key) == parent) {
				found.put(all.getJSONObject(i));
			}
		}
		return found;
	}

	/** Copies the request's fields into receiver; a default one makes the user's others plain. */
	private static String fill(ShopServer server, JSONObject receiver, ShopServer.Request request) throws Exception {
		JSONObject province = server.store.find("cities", "ID", Integer.valueOf(request.getInt("Province")));
		JSONObject city = server.store.find("cities", "ID", Integer.valueOf(request.getInt("City")));
		JSONObject district = server.store.find("cities", "ID", Integer.valueOf(request.getInt("District")));
		if (province == null || city == null || district == null) {
			return "请选择所在地区";
		}
		if (request.get("receiverName").length() == 0 || request.get("address").length() == 0) {
			return "请填写收货人和详细地址";
		}
		String region = province.getString("Name") + " " + city.getString("Name") + " " + district.getString("Name");
		receiver.put("Province", province.getInt("ID")).put("City", city.getInt("ID")).put("District", district.getInt("ID"))
				.put("ReceiverName", request.get("receiverName")).put("MobileNumber", request.get("mobileNumber")).put("AreaCode", request.get("areaCode"))
				.put("PhoneNumber", request.get("phoneNumber")).put("PhoneExt", request.get("phoneExt")).put("PostCode", request.get("postCode"))
				.put("Address", request.get("address")).put("FullAddress", region + " " + request.get("address"));
		JSONArray all = server.store.array("receivers");
		boolean first = true;
		for (int i = 0; i < all.length(); i++) {
			JSONObject other = all.getJSONObject(i);
			if (other != receiver && other.getLong("UserID") == receiver.getLong("UserID")) {
				first = false;
				if ("true".equals(request.get("IsDefault"))) {
					other.put("IsDefault", false);
				}
			}
		}
		receiver.put("IsDefault", first || "true".equals(request.get("IsDefault")));
		return null;
	}
}
