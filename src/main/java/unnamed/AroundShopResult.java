/*
 * Parses one nearby-shops answer: the status, the paging from "PageInfo", the shops and categories
 * each built from their JSON lists, and the banner actions.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of nearby shops (ApiClient.fetchShops), with the categories and the banners (ActionItems).
 */
public class AroundShopResult {
	public LoadResult status;
	public Paging paging = new Paging();
	public ArrayList shops = new ArrayList();
	public ArrayList categories = new ArrayList();
	public ArrayList banners;

	/**
	 * Filled in place by the constructor; the field is created with the object, so it is never
	 * null.
	 */
	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public AroundShopResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.paging.pageIndex = node.getObject("PageInfo").getInt("PageIndex");
		this.paging.pageCount = node.getObject("PageInfo").getInt("PageCount");
		ArrayList nodes = node.getList("Shops");
		for (int i = 0; i < nodes.size(); i++) {
			this.shops.add(new AroundShop((JsonNode) nodes.get(i)));
		}
		nodes = node.getList("Categories");
		for (int i = 0; i < nodes.size(); i++) {
			this.categories.add(new AroundCategory((JsonNode) nodes.get(i)));
		}
		// Unlike shops and categories, banners has no initializer and holds whatever listOf
		// returns.
		this.banners = ActionItem.listOf(node, "Banners");
	}
}
