package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My orders ("orders": OrderID, UserID, SellerID, ShopName, State, Freight, Total, Products [ItemID, Name,
 * ImageUrl, Price, Quantity, Description], Logistic [Time, Desc] newest first). States: 3 to pay,
 * 6 to ship, 4 to receive, 5 to review, 7 done, 8 refund. Confirming receipt moves 4 to 5,
 * finishing (the evaluation) 5 to 7; complaints are kept in "complaints".
 */
final class OrderEndpoints {
	/** The goods detail action's type. */
	static final int GOODS_DETAIL = 221;
	private OrderEndpoints() {
	}

	static void register(final ShopServer server) {
		final Store store = server.store;
		server.on("/weshop/order/WsMyOrderList", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				int filter = request.getInt("FilterType");
				JSONArray mine = new JSONArray();
				JSONArray orders = store.array("orders");
				for (int i = orders.length() - 1; i >= 0; i--) {
					JSONObject order = orders.getJSONObject(i);
					if (order.getInt("UserID") == request.user.getInt("UserID") && (filter == 0 || order.getInt("State") == filter)) {
						mine.put(group(store, order));
					}
				}
				int size = Math.max(1, request.getInt("PageSize"));
				int page = Math.max(1, request.getInt("CurrentPage"));
				return ShopServer.ok(new JSONObject().put("OrderGroups", SocialEndpoints.slice(mine, page, size)));
			}
		});
		server.on("/weshop/order/WsOrderDetail", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject order = order(store, request);
				if (order == null) {
					return ShopServer.fail("订单不存在");
				}
				JSONObject group = group(store, order);
				JSONArray items = group.getJSONArray("Products");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					item.put("ShopNickName", order.getString("ShopName"));
					item.put("Detail", action(item.getString("Name"), GOODS_DETAIL, "&itemId=" + item.getInt("ItemID")));
					item.put("Actions", order.getInt("State") == 5 ? new JSONArray().put(action("评价", 245, query(order) + "&itemid=" + item.getInt("ItemID"))) : new JSONArray());
				}
				items.put(new JSONObject().put("Name", ""));
				double goods = goods(order);
				double total = order.getDouble("Total");
				return ShopServer.ok(new JSONObject().put("Title", order.getString("ShopName") + " " + group.getString("SubTitle"))
						.put("Query", query(order)).put("Items", items).put("Actions", group.getJSONArray("Actions"))
						.put("Charges", new JSONObject().put("ProductPrice", "商品总价：" + money(goods)).put("Tax", "税费：" + money(0))
								.put("Shipping", "运费：" + money(order.getDouble("Freight"))))
						.put("Totals", new JSONObject().put("TotalPrice", "合计：" + money(total)).put("Price", "实付：" + money(total))));
			}
		});
		server.on("/weshop/order/WsOrderReceive", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject order = order(store, request);
				if (order == null) {
					return ShopServer.fail("订单不存在");
				}
				if (order.getInt("State") != 4) {
					return ShopServer.fail("订单不是待收货状态");
				}
				order.put("State", 5);
				return ShopServer.ok(null);
			}
		});
		server.on("/weshop/order/WsOrderLogistic", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject order = order(store, request);
				if (order == null || !order.has("Logistic")) {
					return ShopServer.fail("暂无物流信息");
				}
				return ShopServer.ok(new JSONObject().put("Tabs", new JSONArray().put(action("包裹1", 234, query(order))))
						.put("Data", new JSONObject().put("Items", order.getJSONArray("Logistic"))));
			}
		});
		server.on("/weshop/order/WsOrderFinish", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject order = order(store, request);
				if (order == null) {
					return ShopServer.fail("订单不存在");
				}
				if (order.getInt("State") != 5) {
					return ShopServer.fail("订单不是待评价状态");
				}
				if (request.get("msg").trim().length() == 0) {
					return ShopServer.fail("请填写评价内容");
				}
				order.put("State", 7);
				store.array("reviews").put(new JSONObject().put("OrderID", order.getInt("OrderID")).put("Message", request.get("msg")).put("PicIds", request.get("PicIds")));
				return ShopServer.ok(null);
			}
		});
		server.on("/api/PicUpload", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				if (request.body.length == 0) {
					return ShopServer.fail("没有图片");
				}
				int id = store.nextId();
				store.array("pictures").put(new JSONObject().put("PicID", id).put("Size", request.body.length));
				return ShopServer.ok(new JSONObject().put("Pics", new JSONArray().put(new JSONObject().put("PicID", id).put("Url", "/images/pic" + id + ".png"))));
			}
		});
		server.on("/weshop/order/WsOrderArgue", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject order = order(store, request);
				if (order == null) {
					return ShopServer.fail("订单不存在");
				}
				if (request.get("msg").trim().length() == 0) {
					return ShopServer.fail("请输入投诉内容");
				}
				store.array("complaints").put(new JSONObject().put("OrderID", order.getInt("OrderID")).put("Message", request.get("msg")));
				return ShopServer.ok(null);
			}
		});
	}

	/** The signed-in user's order named by the request's OID, or null. */
	static JSONObject order(Store store, ShopServer.Request request) throws Exception {
		JSONObject order = store.find("orders", "OrderID", Integer.valueOf(request.getInt("OID")));
		return order == null || request.user == null || order.getInt("UserID") != request.user.getInt("UserID") ? null : order;
	}

	private static String query(JSONObject order) throws Exception {
		return "OID=" + order.getInt("OrderID");
	}

	private static String money(double amount) {
		return String.format("¥%.2f", Double.valueOf(amount));
	}

	private static double goods(JSONObject order) throws Exception {
		double sum = 0;
		JSONArray products = order.getJSONArray("Products");
		for (int i = 0; i < products.length(); i++) {
			sum += products.getJSONObject(i).getDouble("Price") * products.getJSONObject(i).getInt("Quantity");
		}
		return sum;
	}

	private static JSONObject action(String title, int type, String param) throws Exception {
		return new JSONObject().put("Title", title).put("Type", type).put("ActionID", type).put("ActionParam", param);
	}

	/** An order as my orders shows it: shop, state, total, products and the state's two actions (pay with the pay types). */
	private static JSONObject group(Store store, JSONObject order) throws Exception {
		int state = order.getInt("State");
		String[] names = { "", "", "", "待付款", "待收货", "待评价", "待发货", "已完成", "退款中" };
		String orderQuery = query(order);
		JSONArray actions = new JSONArray();
		String chat = "&toUID=" + order.getInt("SellerID");
		if (state == 3) {
			actions.put(action("联系卖家", 240, chat)).put(action("付款", 231, "TID=" + order.getInt("OrderID")).put("PayTypeList", store.array("payTypes")));
		} else if (state == 6) {
			actions.put(action("联系卖家", 240, chat)).put(action("投诉", 237, orderQuery));
		} else if (state == 4) {
			actions.put(action("查看物流", 234, orderQuery)).put(action("确认收货", 244, orderQuery));
		} else if (state == 5) {
			actions.put(action("投诉", 237, orderQuery)).put(action("评价", 245, orderQuery));
		} else {
			actions.put(action("联系卖家", 240, chat));
		}
		JSONArray products = new JSONArray();
		int count = 0;
		JSONArray source = order.getJSONArray("Products");
		for (int i = 0; i < source.length(); i++) {
			JSONObject product = source.getJSONObject(i);
			count += product.getInt("Quantity");
			products.put(new JSONObject().put("ItemID", product.getInt("ItemID")).put("OrderID", order.getInt("OrderID")).put("Name", product.getString("Name"))
					.put("ImageUrl", product.getString("ImageUrl")).put("Quantity", product.getInt("Quantity")).put("Description", product.getString("Description"))
					.put("Price", new JSONObject().put("Amount", product.getDouble("Price")).put("Text", money(product.getDouble("Price")))));
		}
		double total = order.getDouble("Total");
		return new JSONObject().put("Title", order.getString("ShopName")).put("SubTitle", names[state]).put("Count", count)
				.put("SellerID", order.getInt("SellerID")).put("Query", orderQuery).put("Products", products).put("Actions", actions)
				.put("Price", new JSONObject().put("Amount", total).put("Text", money(total)));
	}
}
