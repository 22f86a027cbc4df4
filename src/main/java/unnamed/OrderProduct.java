/*
 * One line of an order parsed from JSON, used both for product rows and for the charges row. Price
 * and Detail are parsed only when the node has them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A product line of an order; a line without "Detail" (the goods' action) is the charges row. */
public class OrderProduct implements Serializable {
	private static final long serialVersionUID = 1L;
	public int itemId;
	public int orderId;
	public String name;
	public String imageUrl;
	public String description;
	public String shopNickName;
	public int quantity;
	public Price price;
	public ActionItem detail;
	public ArrayList actions;

	public OrderProduct(JsonNode node) {
		this.itemId = node.getInt("ItemID");
		this.orderId = node.getInt("OrderID");
		this.name = node.getString("Name");
		this.imageUrl = node.getString("ImageUrl");
		this.description = node.getString("Description");
		this.shopNickName = node.getString("ShopNickName");
		this.quantity = node.getInt("Quantity");
		// When absent, price stays null.
		if (node.has("Price")) {
			this.price = new Price(node.getObject("Price"));
		}
		// When absent, detail stays null, and that is what marks the charges row, so a view must
		// check it before use.
		if (node.has("Detail")) {
			this.detail = new ActionItem(node.getObject("Detail"));
		}
		// Actions are parsed whichever kind of line this is.
		this.actions = ActionItem.listOf(node, "Actions");
	}
}
