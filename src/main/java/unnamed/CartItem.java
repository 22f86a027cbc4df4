/*
 * Reads one cart goods line from its JSON node, with the price parsed by Money from the nested
 * Price object.
 */
package unnamed;

import java.io.Serializable;

/** One goods line of the cart. */
public final class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public long itemId;
	public String title;
	public String picUrl;
	public String skuText;
	public Money price;
	public int count;

	public CartItem(JsonNode node) {
		this.itemId = node.getLong("ItemID");
		this.title = node.getString("Title");
		this.picUrl = node.getString("PicUrl");
		this.skuText = node.getString("SkuText");
		this.price = new Money(node.getObject("Price"));
		// The quantity comes from the field named Num, not Count.
		this.count = node.getInt("Num");
	}
}
