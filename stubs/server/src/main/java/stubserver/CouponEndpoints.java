package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My coupons: the user's records ("userCoupons": LogID, UserID, CouponID, Accepted) of the coupons
 * ("coupons"), listed, accepted, rejected (the record goes) and drawn by a key ("couponKeys"), each
 * key once.
 */
final class CouponEndpoints {
	private CouponEndpoints() {
	}

	static void register(final ShopServer server) {
		final Store store = server.store;
		server.on("/weshop/coupon/wsusercouponlist", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONArray accepted = new JSONArray();
				JSONArray offered = new JSONArray();
				JSONArray logs = store.array("userCoupons");
				for (int i = 0; i < logs.length(); i++) {
					JSONObject log = logs.getJSONObject(i);
					if (log.getInt("UserID") == request.user.getInt("UserID")) {
						(log.getBoolean("Accepted") ? accepted : offered).put(coupon(store, log));
					}
				}
				if ("-2".equals(request.get("ft"))) {
					for (int i = 0; i < offered.length(); i++) {
						accepted.put(offered.get(i));
					}
					return ShopServer.ok(new JSONObject().put("Coupons", accepted));
				}
				int size = Math.max(1, request.getInt("PageSize"));
				int page = Math.max(1, request.getInt("CurrentPage"));
				JSONArray slice = SocialEndpoints.slice(accepted, page, size);
				int pages = Math.max(1, (accepted.length() + size - 1) / size);
				return ShopServer.ok(new JSONObject().put("Coupons", slice).put("OtherCoupons", page == 1 ? offered : new JSONArray())
						.put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", pages)));
			}
		});
		server.on("/weshop/coupon/WsDrawCoupon", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject key = store.find("couponKeys", "Key", request.get("key"));
				if (key == null) {
					return ShopServer.fail("券码无效");
				}
				if (key.getBoolean("Used")) {
					return ShopServer.fail("该券码已被使用");
				}
				key.put("Used", true);
				JSONObject log = new JSONObject().put("LogID", store.nextId()).put("UserID", request.user.getInt("UserID"))
						.put("CouponID", key.getInt("CouponID")).put("Accepted", true);
				store.array("userCoupons").put(log);
				return ShopServer.ok(new JSONObject().put("Coupon", coupon(store, log)));
			}
		});
		server.on("/weshop/coupon/WsAcceptCoupon", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject log = log(store, request);
				if (log == null) {
					return ShopServer.fail("没有这张优惠券");
				}
				log.put("Accepted", true);
				return ShopServer.ok(null);
			}
		});
		server.on("/weshop/coupon/WsRejectCoupon", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject log = log(store, request);
				if (log == null) {
					return ShopServer.fail("没有这张优惠券");
				}
				store.array("userCoupons").remove(GoodsEndpoints.indexOf(store.array("userCoupons"), log));
				return ShopServer.ok(null);
			}
		});
	}

	/** The signed-in user's record with the request's logId, or null. */
	private static JSONObject log(Store store, ShopServer.Request request) throws Exception {
		JSONObject log = store.find("userCoupons", "LogID", Integer.valueOf(request.getInt("logId")));
		return log == null || request.user == null || log.getInt("UserID") != request.user.getInt("UserID") ? null : log;
	}

	/** The coupon of a record, as the app reads it. */
	private static JSONObject coupon(Store store, JSONObject log) throws Exception {
		JSONObject coupon = new JSONObject(store.find("coupons", "CouponID", Integer.valueOf(log.getInt("CouponID"))).toString());
		return coupon.put("LogID", log.getInt("LogID")).put("Accepted", log.getBoolean("Accepted"));
	}
}
