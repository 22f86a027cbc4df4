package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Goods and shops: item detail with its SKUs (each its own price and stock), cart add and count, favourites,
 * the item page's comments (post, delete) and the shop home with its categories and goods.
 * Seed: goods.json ("shops", "items", "favorites"); an item without SKUs keeps its own "Stock".
 * "comments" are the comment list's (ItemID, ShopID, UserID, ReplyID, Content, Time,
 * ApprovalCount, Pictures), "carts" the cart's (UserID, ItemID, SkuID, SkuText, Num).
 */
final class GoodsEndpoints {
	private GoodsEndpoints() {
	}

	static void register(final ShopServer server) {
		final Store store = server.store;
		server.on("/weshop/item/WsItemDetails", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject item = store.find("items", "ItemID", String.valueOf(request.getInt("ItemID")));
				if (item == null) {
					return ShopServer.fail("商品不存在");
				}
				JSONObject shop = store.find("shops", "ShopID", item.get("ShopID"));
				JSONObject fav = favorite(store, request.user, item.getInt("ItemID"));
				JSONArray users = new JSONArray();
				JSONArray buyers = item.getJSONArray("Buyers");
				for (int i = 0; i < buyers.length(); i++) {
					users.put(new JSONObject().put("UID", buyers.getInt(i)).put("Avatar", "/images/user" + buyers.getInt(i) + ".png"));
				}
				JSONObject sku = new JSONObject().put("MultiSpec", item.getJSONArray("SpecValues").length() > 0)
						.put("FirstName", item.getString("FirstName")).put("SecondName", item.getString("SecondName"))
						.put("SpecGroups", item.getJSONArray("SpecGroups")).put("SpecValues", item.getJSONArray("SpecValues"))
						.put("Skus", item.getJSONArray("Skus")).put("Price", new JSONObject().put("Label", "¥").put("Value", item.getString("Price")));
				return ShopServer.ok(new JSONObject().put("ItemID", item.getInt("ItemID")).put("Title", item.getString("Title"))
						.put("Price", item.getString("Price")).put("Description", item.getString("Description"))
						.put("ActionParam", "ItemID=" + item.getInt("ItemID")).put("CartEnabled", true)
						.put("Pictures", item.getJSONArray("Pictures"))
						.put("Favorite", new JSONObject().put("Favorited", fav != null).put("FavID", fav == null ? "" : String.valueOf(fav.getInt("FavID")))
								.put("Action", new JSONObject().put("Data", "ItemID=" + item.getInt("ItemID"))))
						.put("ShareAction", new JSONObject().put("Type", 604).put("Title", item.getString("Title")).put("ActionParam", "ItemID=" + item.getInt("ItemID")))
						.put("Links", shop.getJSONArray("Links"))
						.put("Shop", new JSONObject().put("ShopID", shop.getInt("ShopID")).put("Name", shop.getString("Name"))
								.put("UserID", shop.getInt("UserID")).put("OwnerID", shop.getInt("OwnerID")).put("Action", shop.getJSONObject("Action")))
						.put("Sku", sku).put("Comments", comments(store, request.user, item.getInt("ItemID"))).put("Users", users));
			}
		});
		server.on("/weshop/order/WsShopCartAdd", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				JSONObject item = store.find("items", "ItemID", String.valueOf(request.getInt("ItemID")));
				if (item == null) {
					return ShopServer.fail("商品不存在");
				}
				int num = request.getInt("Num");
				JSONObject sku = sku(item, request.getInt("SkuId"));
				if (sku == null) {
					return ShopServer.fail("请选择规格");
				}
				int skuId = sku.getInt("ID");
				int stock = sku.getInt("Stock");
				String skuText = sku.getString("Text");
				if (num < 1) {
					return ShopServer.fail("请选择数量");
				}
				int userId = request.user.getInt("UserID");
				JSONObject line = null;
				JSONArray cart = store.array("carts");
				for (int i = 0; i < cart.length(); i++) {
					JSONObject row = cart.getJSONObject(i);
					if (row.getInt("UserID") == userId && row.getInt("ItemID") == item.getInt("ItemID") && row.getInt("SkuID") == skuId) {
						line = row;
					}
				}
				int inCart = line == null ? 0 : line.getInt("Num");
				if (inCart + num > stock) {
					return ShopServer.fail("库存不足");
				}
				if (line == null) {
					cart.put(new JSONObject().put("CartID", store.nextId()).put("UserID", userId).put("ItemID", item.getInt("ItemID")).put("SkuID", skuId).put("SkuText", skuText).put("Num", num));
				} else {
					line.put("Num", inCart + num);
				}
				return ShopServer.ok(new JSONObject().put("Count", cartCount(store, userId)));
			}
		});
		server.on("/weshop/order/WsShopCartListSimple", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return ShopServer.ok(new JSONObject().put("Count", request.user == null ? 0 : cartCount(store, request.user.getInt("UserID"))));
			}
		});
		server.on("/weshop/item/WsFavorite", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				if (request.user == null) {
					return ShopServer.fail("请先登录");
				}
				int itemId = request.getInt("ItemID");
				if (store.find("items", "ItemID", String.valueOf(itemId)) == null) {
					return ShopServer.fail("商品不存在");
				}
				JSONObject fav = favorite(store, request.user, itemId);
				JSONObject answer = new JSONObject().put("Action", new JSONObject().put("Data", "ItemID=" + itemId));
				JSONArray favorites = store.array("favorites");
				if (fav != null) {
					favorites.remove(indexOf(favorites, fav));
					return ShopServer.ok(answer.put("Favorited", false));
				}
				int favId = store.nextId();
				favorites.put(new JSONObject().put("FavID", favId).put("UserID", request.user.getInt("UserID")).put("ItemID", itemId));
				return ShopServer.ok(answer.put("Favorited", true).put("FavID", String.valueOf(favId)));
			}
		});
		server.on("/weshop/item/WsItemComments", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return ShopServer.ok(new JSONObject().put("Comments", comments(store, request.user, request.getInt("pid"))));
			}
		});
		server.on("/weshop/item/WsCommentAdd", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				return publish(store, request, request.get("content"));
			}
		});
		server.on("/weshop/item/WsCommentDel", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject comment = store.find("comments", "ID", String.valueOf(request.getInt("commentId")));
				if (comment == null) {
					return ShopServer.fail("评论不存在");
				}
				if (request.user == null || comment.getInt("UserID") != request.user.getInt("UserID")) {
					return ShopServer.fail("只能删除自己的评论");
				}
				store.array("comments").remove(indexOf(store.array("comments"), comment));
				return ShopServer.ok(null);
			}
		});
		server.on("/weshop/shop/wsindex", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject shop = store.find("shops", "ShopID", String.valueOf(request.getInt("shopId")));
				if (shop == null) {
					return ShopServer.fail("店铺不存在");
				}
				return ShopServer.ok(new JSONObject().put("ShopID", shop.getInt("ShopID")).put("Name", shop.getString("Name"))
						.put("Categories", shop.getJSONArray("Categories")).put("Items", goods(store, shop, 0, "")));
			}
		});
		server.on("/weshop/shop/WsShopItems", new ShopServer.Endpoint() {
			public JSONObject handle(ShopServer.Request request) throws Exception {
				JSONObject shop = store.find("shops", "ShopID", String.valueOf(request.getInt("ShopID")));
				if (shop == null) {
					return ShopServer.fail("店铺不存在");
				}
				return ShopServer.ok(new JSONObject().put("ShopID", shop.getInt("ShopID")).put("Name", shop.getString("Name"))
						.put("Items", goods(store, shop, request.getInt("CategoryID"), request.get("Keyword"))));
			}
		});
	}

	/** The shop's goods in category (a group takes its children's goods too; 0 all) whose title holds keyword. */
	static JSONArray goods(Store store, JSONObject shop, int category, String keyword) throws Exception {
		JSONArray groups = shop.getJSONArray("Categories");
		String ids = "," + category + ",";
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getInt("ID") == category) {
				JSONArray children = groups.getJSONObject(i).getJSONArray("Children");
				for (int j = 0; j < children.length(); j++) {
					ids += children.getJSONObject(j).getInt("ID") + ",";
				}
			}
		}
		JSONArray result = new JSONArray();
		JSONArray items = store.array("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getInt("ShopID") == shop.getInt("ShopID") && (category == 0 || ids.indexOf("," + item.getInt("CategoryID") + ",") >= 0)
					&& item.getString("Title").indexOf(keyword) >= 0) {
				result.put(new JSONObject().put("Title", item.getString("Title") + "  ¥" + item.getString("Price")).put("Type", OrderEndpoints.GOODS_DETAIL)
						.put("ActionID", OrderEndpoints.GOODS_DETAIL).put("ActionParam", "ItemID=" + item.getInt("ItemID")));
			}
		}
		return result;
	}

	/** The signer's comment (text) on item pid, or with pid 0 on shop cid; a reply names the comment (replyId). */
	static JSONObject publish(Store store, ShopServer.Request request, String text) throws Exception {
		if (request.user == null) {
			return ShopServer.fail("请先登录");
		}
		if (text.trim().length() == 0) {
			return ShopServer.fail("请输入评论内容");
		}
		JSONObject comment = new JSONObject().put("ID", store.nextId()).put("ItemID", request.getInt("pid")).put("ShopID", request.getInt("cid"))
				.put("UserID", request.user.getInt("UserID")).put("ReplyID", request.getInt("replyId")).put("Content", text.trim())
				.put("ApprovalCount", 0).put("Pictures", new JSONArray()).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		JSONObject replied = store.find("comments", "ID", String.valueOf(request.getInt("replyId")));
		if (replied != null) {
			comment.put("ReplyUserID", replied.getInt("UserID"));
		}
		store.array("comments").put(comment);
		return ShopServer.ok(new JSONObject().put("Comment", view(store, request.user, comment)));
	}

	/** The item's comments, newest first: their count and the three most recent. */
	static JSONObject comments(Store store, JSONObject user, int itemId) throws Exception {
		JSONArray recent = new JSONArray();
		int count = 0;
		JSONArray all = store.array("comments");
		for (int i = all.length() - 1; i >= 0; i--) {
			if (all.getJSONObject(i).getInt("ItemID") == itemId) {
				if (count++ < 3) {
					recent.put(view(store, user, all.getJSONObject(i)));
				}
			}
		}
		return new JSONObject().put("Count", count).put("Recent", recent);
	}

	/** A comment as the app shows it (the comment list's shape too). */
	static JSONObject view(Store store, JSONObject user, JSONObject comment) throws Exception {
		JSONObject author = store.find("users", "UserID", comment.get("UserID"));
		return new JSONObject(comment.toString()).put("UserName", author.getString("NickName")).put("AvatarUrl", "/images/avatar" + comment.getInt("UserID") + ".png")
				.put("IsDeletable", user != null && user.getInt("UserID") == comment.getInt("UserID")).put("IconType", comment.optInt("ReplyID") > 0 ? 1 : 0);
	}

	/**
	 * The item's SKU skuId (ID, Stock, Price and its Text, e.g. "黑色 L"), or for an item without
	 * SKUs the item's own (ID 0); null when the item has SKUs and none is skuId.
	 */
	static JSONObject sku(JSONObject item, long skuId) throws Exception {
		JSONArray skus = item.optJSONArray("Skus");
		if (skus == null || skus.length() == 0) {
			return new JSONObject().put("ID", 0).put("Stock", item.optInt("Stock", 99)).put("Price", item.opt("Price")).put("Text", "");
		}
		int row = Math.max(1, item.getJSONArray("SpecValues").length());
		for (int i = 0; i < skus.length(); i++) {
			if (!skus.isNull(i) && skus.getJSONObject(i).getLong("ID") == skuId) {
				String text = item.getJSONArray("SpecGroups").getString(i / row) + " " + item.getJSONArray("SpecValues").optString(i % row);
				return new JSONObject(skus.getJSONObject(i).toString()).put("Text", text.trim());
			}
		}
		return null;
	}

	static JSONObject favorite(Store store, JSONObject user, int itemId) throws Exception {
		JSONArray favorites = store.array("favorites");
		for (int i = 0; user != null && i < favorites.length(); i++) {
			JSONObject favorite = favorites.getJSONObject(i);
			if (favorite.getInt("UserID") == user.getInt("UserID") && favorite.getInt("ItemID") == itemId) {
				return favorite;
			}
		}
		return null;
	}

	static int cartCount(Store store, int userId) throws Exception {
		int count = 0;
		JSONArray cart = store.array("carts");
		for (int i = 0; i < cart.length(); i++) {
			if (cart.getJSONObject(i).getInt("UserID") == userId) {
				count += cart.getJSONObject(i).getInt("Num");
			}
		}
		return count;
	}

	static int indexOf(JSONArray array, JSONObject object) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (array.get(i) == object) {
				return i;
			}
		}
		return -1;
	}
}
