/*
 * Parses an item detail response into nested Serializable holders for the goods, options,
 * favourite, shop, SKU table and comments. The constructor fills holders created by the field
 * initializers, so each holder exists once parsing is done. CommentPostedRunnable later changes
 * commentInfo.recent in place.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail page (WsItemDetails): the goods with their pictures, the shop, the SKU table,
 * the favourite state, the shop's links and the recent comments.
 */
public class DetailPageConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public long goodsId;
	public String actionParam;
	public Goods goods = new Goods();
	public ArrayList pictures;
	public Options options = new Options();
	public Favorite favorite = new Favorite();
	public ActionItem shareAction;
	public ArrayList links = new ArrayList();
	public Shop shop = new Shop();
	public Sku sku = new Sku();
	public CommentInfo commentInfo = new CommentInfo();
	public ArrayList users = new ArrayList();

	public DetailPageConfig(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		// goodsId must be read before goods.itemId is copied from it.
		goodsId = node.getLong("ItemID");
		actionParam = node.getString("ActionParam");
		goods.itemId = goodsId;
		goods.title = node.getString("Title");
		goods.price = node.getString("Price");
		goods.description = node.getString("Description");
		goods.pictures = node.getStrings("Pictures");
		// pictures and goods.pictures refer to the same list, so a change through one shows
		// through the other.
		pictures = goods.pictures;
		options.cartEnabled = node.getBoolean("CartEnabled");
		JsonNode fav = node.getObject("Favorite");
		favorite.favorited = fav.getBoolean("Favorited");
		favorite.favoriteId = fav.getString("FavID");
		// The favourite's FavAction holds the query data to send on the next favourite tap.
		favorite.action = new FavAction(fav.getObject("Action"));
		shareAction = new ActionItem(node.getObject("ShareAction"));
		ArrayList nodes = node.getList("Links");
		for (int i = 0; i < nodes.size(); i++) {
			links.add(new ShopLinkItem((JsonNode) nodes.get(i)));
		}
		JsonNode s = node.getObject("Shop");
		shop.shopId = s.getLong("ShopID");
		shop.userId = s.getLong("UserID");
		shop.ownerId = s.getLong("OwnerID");
		shop.name = s.getString("Name");
		shop.logo = s.getString("Logo");
		shop.action = new ActionItem(s.getObject("Action"));
		// shop.item is the same Goods object as goods, not a copy.
		shop.item = goods;
		JsonNode k = node.getObject("Sku");
		sku.multiSpec = k.getBoolean("MultiSpec");
		sku.firstName = k.getString("FirstName");
		sku.secondName = k.getString("SecondName");
		sku.specGroups = k.getStrings("SpecGroups");
		sku.specValues = k.getStrings("SpecValues");
		sku.price.label = k.getObject("Price").getString("Label");
		sku.price.value = k.getObject("Price").getString("Value");
		nodes = k.getList("Skus");
		// The array has one slot per "Skus" entry, in server order, which must match the index
		// rule on Sku.
		sku.skus = new SkuItem[nodes.size()];
		for (int i = 0; i < nodes.size(); i++) {
			JsonNode n = (JsonNode) nodes.get(i);
			// A missing or sold-out combination stays null, so its option is disabled.
			sku.skus[i] = n.getInt("Stock") > 0 ? new SkuItem(n) : null;
		}
		JsonNode c = node.getObject("Comments");
		commentInfo.count = c.getInt("Count");
		// CommentPostedRunnable treats a null recent list and an empty one alike: it replaces
		// either with a new list.
		commentInfo.recent = CommentItem.listOf(c, "Recent");
		nodes = node.getList("Users");
		for (int i = 0; i < nodes.size(); i++) {
			users.add(new UserPic((JsonNode) nodes.get(i)));
		}
	}

	/**
	 * Plain holder; the outer constructor fills it.
	 */
	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public long itemId;
		public String title;
		public String price;
		public String description;
		public ArrayList pictures;
	}

	public static class Options implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean cartEnabled;
	}

	/** The query that adds or removes the favourite ("ItemID=..."). */
	public static class FavAction implements Serializable {
		private static final long serialVersionUID = 1L;
		public String data;

		public FavAction(JsonNode node) {
			data = node.getString("Data");
		}
	}

	public static class Favorite implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean favorited;
		public String favoriteId;
		public FavAction action;
	}

	public static class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long shopId;
		public long userId;
		public long ownerId;
		public String name;
		public String logo;
		public ActionItem action;
		public Goods item;
	}

	public static class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public String label;
		public String value;
	}

	/** skus[first * specValues.size() + second] (second 0 with one spec level). */
	public static class Sku implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean multiSpec;
		public String firstName;
		public String secondName;
		public ArrayList specGroups;
		public ArrayList specValues;
		/**
		 * Example with two spec values: first 1 and second 1 read skus[3]. A null slot marks a
		 * stock of zero or less.
		 */
		public SkuItem[] skus;
		public Price price = new Price();
	}

	public static class CommentInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public int count;
		/**
		 * After a successful post the newest comment is at index 0, and CommentPostedRunnable
		 * keeps at most three entries.
		 */
		public ArrayList recent;
	}
}
