package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart, orders and payment: the cart per user ("carts": UserID, ItemID, SkuID, Num; the goods
 * from "items" by ItemID at their SKU's price, or the row's own Title/Price/ShopID/ShopName), freight to a city, cart
 * and buy-now submits that make orders to pay (my orders' "orders", State 3; a cart submit empties
 * the cart), the pay order and the pay check. An order is paid only when the provider's notice
 * moves it on from State 3 (tests do that).
 */
final class CartEndpoints {
	private CartEndpoints() {
	}

	static void register(final ShopServer server) {
		final Store store = server.store;
		server.on("/weshop/order/WsShopCartList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONArray shops = shops(store, request.user);
				JSONArray groups = new JSONArray();
				double total = 0;
				for (int i = 0; i < shops.length(); i++) {
					JSONObject shop = shops.getJSONObject(i);
					double goods = shop.getDouble("Goods");
					JSONArray coupons = coupons(store, shop.getInt("ShopID"), goods, false);
					JSONArray activities = new JSONArray();
					for (int j = 0; j < coupons.length(); j++) {
						activities.put(new JSONObject().put("Title", coupons.getJSONObject(j).getString("Title")));
					}
					groups.put(new JSONObject().put("GroupID", shop.getInt("ShopID")).put("Title", shop.getString("ShopName")).put("Price", goods)
							.put("Items", shop.getJSONArray("Items")).put("Activities", activities).put("Coupons", coupons));
					groups.put(new JSONObject().put("GroupID", shop.getInt("ShopID")).put("Subtotal", "¥" + money(goods)).put("Quantity", shop.getInt("Num"))
							.put("Unit", "").put("HasPromotion", activities.length() > 0));
					total += goods;
				}
				JSONObject receiver = defaultReceiver(store, request.user);
				JSONObject answer = new JSONObject().put("CartID", request.user.get("UserID")).put("OrderIdentity", "O" + store.nextId())
						.put("GoodsTotal", total).put("HasAddress", receiver != null).put("Groups", groups)
						.put("AddressAction", new JSONObject().put("Type", 210).put("Title", "收货地址"));
				if (receiver != null) {
					answer.put("Receiver", receiver);
				}
				return ShopServer.ok(answer);
			}
		});
		server.on("/weshop/order/WsOrderCartYunfeiCalculator", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONArray shops = shops(store, request.user);
				JSONArray items = new JSONArray();
				for (int i = 0; i < shops.length(); i++) {
					JSONObject shop = shops.getJSONObject(i);
					items.put(new JSONObject().put("Index", shop.getInt("ShopID")).put("ShippingFee", fee(request.getInt("cityId"), shop.getDouble("Goods"))));
				}
				return ShopServer.ok(new JSONObject().put("Items", items));
			}
		});
		server.on("/weshop/order/WsOrderCartSubmit", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject receiver = receiver(store, request.user, request.get("ReceiverId"));
				if (receiver == null) {
					return ShopServer.fail("请填写收货地址！");
				}
				if (store.find("orders", "OrderIdentity", request.get("OrderIdentity")) != null) {
					return ShopServer.fail("订单已提交，请勿重复提交");
				}
				JSONArray shops = shops(store, request.user);
				if (shops.length() == 0) {
					return ShopServer.fail("购物车是空的");
				}
				StringBuffer tids = new StringBuffer();
				for (int i = 0; i < shops.length(); i++) {
					JSONObject shop = shops.getJSONObject(i);
					double goods = shop.getDouble("Goods");
					double discount = 0;
					JSONArray coupons = coupons(store, shop.getInt("ShopID"), goods, false);
					for (int j = 0; j < coupons.length(); j++) {
						JSONObject coupon = coupons.getJSONObject(j);
						if (request.params.containsKey("counponid_" + coupon.getLong("CouponID")) && coupon.getBoolean("Enabled")) {
							discount += Double.parseDouble(coupon.getJSONObject("Value").getString("Amount"));
						}
					}
					JSONObject order = order(store, request, shop, receiver, goods, discount, request.get("sellerComment_" + shop.getInt("ShopID")));
					tids.append(i == 0 ? "" : ",").append(order.getLong("OrderID"));
				}
				JSONArray carts = store.array("carts");
				for (int i = carts.length() - 1; i >= 0; i--) {
					if (carts.getJSONObject(i).getLong("UserID") == request.user.getLong("UserID")) {
						carts.remove(i);
					}
				}
				return ShopServer.ok(new JSONObject().put("NeedPay", true).put("TIDs", tids.toString()).put("PayTypeList", store.array("payTypes")));
			}
		});
		server.on("/weshop/order/WsOrderConfirm", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject item = store.find("items", "ItemID", request.get("ItemID"));
				if (item == null) {
					return ShopServer.fail("商品不存在");
				}
				JSONObject sku = GoodsEndpoints.sku(item, request.getInt("SkuID"));
				if (sku == null) {
					return ShopServer.fail("请选择规格");
				}
				int count = Math.max(1, request.getInt("BuyCount"));
				double goods = sku.optDouble("Price") * count;
				JSONArray coupons = coupons(store, item.optInt("ShopID"), goods, true);
				JSONObject receiver = defaultReceiver(store, request.user);
				JSONObject answer = new JSONObject().put("BuyItem", new JSONObject().put("ItemID", item.get("ItemID")).put("SkuID", request.getInt("SkuID"))
						.put("ItemKey", String.valueOf(item.get("ItemID"))).put("Title", item.optString("Title")).put("Price", price(sku.optDouble("Price")))
						.put("BuyCount", count).put("MaxCount", sku.getInt("Stock")))
						.put("HasReceiver", receiver != null).put("Coupons", coupons).put("OrderIdentity", "O" + store.nextId())
						.put("Sellers", new JSONArray().put(new JSONObject().put("SellerUID", item.optLong("SellerUID", 2)).put("PayeeUID", item.optLong("SellerUID", 2))))
						.put("Action", new JSONObject().put("Type", 0).put("Title", item.optString("ShopName")))
						.put("Freight", 0).put("Discount", 0);
				if (receiver != null) {
					answer.put("Receiver", receiver);
				}
				return ShopServer.ok(answer);
			}
		});
		server.on("/weshop/order/WsOrderPrice", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject item = store.find("items", "ItemID", request.get("ItemKey"));
				JSONObject sku = item == null ? null : GoodsEndpoints.sku(item, request.getInt("SkuId"));
				JSONObject receiver = request.user == null ? null : receiver(store, request.user, request.get("ReceiverId"));
				if (sku == null || receiver == null) {
					return ShopServer.fail("无法计算价格");
				}
				JSONObject fee = fee(receiver.optInt("City"), sku.optDouble("Price") * request.getInt("BuyCount"));
				return ShopServer.ok(new JSONObject().put("Discount", new JSONObject().put("Count", 0).put("Price", price(0)))
						.put("Freight", new JSONObject().put("Count", fee.getInt("Code") > 0 ? 1 : 0).put("Price", fee.getJSONObject("Fee"))));
			}
		});
		server.on("/weshop/order/WsOrderSubmit", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject receiver = receiver(store, request.user, request.get("ReceiverId"));
				if (receiver == null) {
					return ShopServer.fail("请填写收货地址！");
				}
				JSONObject item = store.find("items", "ItemID", request.get("ItemId"));
				if (item == null) {
					return ShopServer.fail("商品不存在");
				}
				if (store.find("orders", "OrderIdentity", request.get("OrderIdentity")) != null) {
					return ShopServer.fail("订单已提交，请勿重复提交");
				}
				JSONObject sku = GoodsEndpoints.sku(item, request.getInt("SkuId"));
				if (sku == null) {
					return ShopServer.fail("请选择规格");
				}
				int count = request.getInt("BuyCount");
				if (count < 1 || count > sku.getInt("Stock")) {
					return ShopServer.fail("购买数量超出库存");
				}
				double goods = sku.optDouble("Price") * count;
				double freight = Double.parseDouble(fee(receiver.optInt("City"), goods).getJSONObject("Fee").getString("Amount"));
				double discount = 0;
				JSONObject coupon = store.find("orderCoupons", "ID", request.get("couponId"));
				if (coupon != null && coupon.getInt("Type") == 1 && goods > coupon.getDouble("Threshold")) {
					discount = coupon.getDouble("Value");
				} else if (coupon != null && coupon.getInt("Type") == 3) {
					discount = Math.min(coupon.getDouble("Value"), goods + freight);
				}
				JSONObject shop = new JSONObject().put("ShopID", item.optInt("ShopID")).put("ShopName", item.optString("ShopName"))
						.put("Items", new JSONArray().put(new JSONObject().put("ItemID", item.get("ItemID")).put("Title", item.optString("Title")).put("SkuText", sku.getString("Text")).put("Num", count)));
				JSONObject order = order(store, request, shop, receiver, goods, discount, request.get("BuyComment"));
				return ShopServer.ok(new JSONObject().put("NeedPay", order.getDouble("Total") > 0).put("TID", order.getLong("OrderID")).put("PayTypeList", store.array("payTypes")));
			}
		});
		server.on("/pay/PayGet", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONArray orders = orders(store, request);
				if (request.user == null || orders.length() == 0) {
					return ShopServer.fail("订单不存在");
				}
				double total = 0;
				StringBuffer orderNo = new StringBuffer("PAY");
				for (int i = 0; i < orders.length(); i++) {
					total += orders.getJSONObject(i).getDouble("Total");
					orderNo.append("-").append(orders.getJSONObject(i).getLong("OrderID"));
				}
				return ShopServer.ok(new JSONObject().put("OrderNo", orderNo.toString()).put("PayInfo", "out_trade_no=" + orderNo + "&total_fee=" + money(total)));
			}
		});
		server.on("/weshop/order/WsOrderPayCheck", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONArray orders = orders(store, request);
				if (request.user == null || orders.length() == 0) {
					return ShopServer.fail("订单不存在");
				}
				boolean paid = true;
				for (int i = 0; i < orders.length(); i++) {
					paid = paid && orders.getJSONObject(i).getInt("State") != 3;
				}
				return ShopServer.ok(new JSONObject().put("Paid", paid));
			}
		});
	}

	/** The user's cart by shop: ShopID, ShopName, Items, Num (pieces) and Goods (their price). */
	static JSONArray shops(Store store, JSONObject user) throws Exception {
		JSONArray carts = store.array("carts");
		JSONArray shops = new JSONArray();
		for (int i = 0; i < carts.length(); i++) {
			JSONObject row = carts.getJSONObject(i);
			if (row.getLong("UserID") != user.getLong("UserID")) {
				continue;
			}
			JSONObject item = store.find("items", "ItemID", row.get("ItemID"));
			JSONObject goods = item == null ? row : item;
			int shopId = goods.optInt("ShopID");
			JSONObject shop = null;
			for (int j = 0; j < shops.length(); j++) {
				if (shops.getJSONObject(j).getInt("ShopID") == shopId) {
					shop = shops.getJSONObject(j);
				}
			}
			if (shop == null) {
				shop = new JSONObject().put("ShopID", shopId).put("ShopName", goods.optString("ShopName")).put("Items", new JSONArray()).put("Num", 0).put("Goods", 0d);
				shops.put(shop);
			}
			int num = row.getInt("Num");
			JSONObject sku = item == null ? null : GoodsEndpoints.sku(item, row.optLong("SkuID"));
			double price = (sku == null ? goods : sku).optDouble("Price");
			shop.getJSONArray("Items").put(new JSONObject().put("ItemID", row.get("ItemID")).put("SkuID", row.optLong("SkuID")).put("Title", goods.optString("Title"))
					.put("PicUrl", goods.optString("PicUrl")).put("SkuText", row.optString("SkuText")).put("Price", price(price)).put("Num", num));
			shop.put("Num", shop.getInt("Num") + num).put("Goods", shop.getDouble("Goods") + price * num);
		}
		return shops;
	}

	/** The shop's coupons for goods worth goods; enabled when the threshold is met. */
	static JSONArray coupons(Store store, int shopId, double goods, boolean withNone) throws Exception {
		JSONArray all = store.array("orderCoupons");
		JSONArray coupons = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject coupon = all.getJSONObject(i);
			if (coupon.getInt("ShopID") == shopId) {
				coupons.put(new JSONObject().put("CouponID", coupon.getLong("ID")).put("Type", coupon.getInt("Type")).put("Title", coupon.getString("Title"))
						.put("Enabled", goods >= coupon.getDouble("Threshold")).put("Value", price(coupon.getDouble("Value"))).put("Threshold", price(coupon.getDouble("Threshold"))));
			}
		}
		if (withNone) {
			coupons.put(new JSONObject().put("CouponID", -1).put("Type", 0).put("Title", "不使用优惠券").put("Enabled", true).put("Value", price(0)).put("Threshold", price(0)));
		}
		return coupons;
	}

	/** Freight to a city: none served without a city, free from 99, else 8. */
	static JSONObject fee(int cityId, double goods) throws Exception {
		if (cityId <= 0) {
			return new JSONObject().put("Code", 0).put("Message", "该地区暂不支持配送").put("Fee", price(0));
		}
		double fee = goods >= 99 ? 0 : 8;
		return new JSONObject().put("Code", 1).put("Message", fee == 0 ? "包邮" : "快递").put("Fee", price(fee));
	}

	static JSONObject defaultReceiver(Store store, JSONObject user) throws Exception {
		JSONArray all = store.array("receivers");
		JSONObject found = null;
		for (int i = 0; i < all.length(); i++) {
			JSONObject receiver = all.getJSONObject(i);
			if (receiver.getLong("UserID") == user.getLong("UserID") && (found == null || receiver.optBoolean("IsDefault"))) {
				found = receiver;
			}
		}
		return found;
	}

	static JSONObject receiver(Store store, JSONObject user, String id) throws Exception {
		JSONObject receiver = store.find("receivers", "ID", id);
		return receiver != null && receiver.getLong("UserID") == user.getLong("UserID") ? receiver : null;
	}

	/** Makes an order to pay in my orders' form ("orders", State 3) with its discount and note. */
	static JSONObject order(Store store, ShopServer.Request request, JSONObject shop, JSONObject receiver, double goods, double discount, String comment) throws Exception {
		double freight = Double.parseDouble(fee(receiver.optInt("City"), goods).getJSONObject("Fee").getString("Amount"));
		JSONArray products = new JSONArray();
		JSONArray items = shop.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			products.put(new JSONObject().put("ItemID", item.get("ItemID")).put("Name", item.optString("Title")).put("ImageUrl", item.optString("PicUrl"))
					.put("Price", item.has("Price") ? item.getJSONObject("Price").getDouble("Amount") : goods / item.getInt("Num")).put("Quantity", item.getInt("Num"))
					.put("Description", item.optString("SkuText")));
		}
		JSONObject order = new JSONObject().put("OrderID", store.nextId()).put("UserID", request.user.getLong("UserID")).put("SellerID", shop.optInt("SellerID", 2))
				.put("ShopID", shop.getInt("ShopID")).put("ShopName", shop.getString("ShopName")).put("State", 3).put("Products", products).put("Freight", freight)
				.put("Discount", discount).put("Total", Math.max(0, goods - discount + freight)).put("Comment", comment)
				.put("ReceiverID", receiver.getLong("ID")).put("OrderIdentity", request.get("OrderIdentity"));
		store.array("orders").put(order);
		return order;
	}

	/** The user's orders named by TIDs ("1,2") or TID. */
	static JSONArray orders(Store store, ShopServer.Request request) throws Exception {
		String ids = request.get("TIDs").length() > 0 ? request.get("TIDs") : request.get("TID");
		String[] tids = ids.split(",");
		JSONArray orders = new JSONArray();
		for (int i = 0; i < tids.length; i++) {
			JSONObject order = store.find("orders", "OrderID", tids[i].trim());
			if (order != null && request.user != null && order.getLong("UserID") == request.user.getLong("UserID")) {
				orders.put(order);
			}
		}
		return orders;
	}

	static JSONObject price(double amount) throws Exception {
		return new JSONObject().put("Amount", money(amount)).put("Currency", "¥");
	}

	static String money(double amount) {
		return String.format("%.2f", Double.valueOf(amount));
	}
}
