package unnamed;

import java.io.Serializable;

/** The goods of a buy-now order: item, SKU, unit price, count and the most one may buy. */
public final class BuyItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public long itemId;
	public long skuId;
	public String itemKey;
	public String title;
	public Money price;
	public int buyCount;
	public int maxCount;

	public BuyItem(JsonNode node) {
		this.itemId = node.getLong("ItemID");
		this.skuId = node.getLong("SkuID");
		this.itemKey = node.getString("ItemKey");
		this.title = node.getString("Title");
		this.price = new Money(node.getObject("Price"));
		this.buyCount = node.getInt("BuyCount");
		this.maxCount = node.getInt("MaxCount");
	}
}
