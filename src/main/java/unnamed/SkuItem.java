package unnamed;

import java.io.Serializable;

/** One SKU of an item: a combination of spec values with its stock and price. */
public class SkuItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int stock;
	public String price;

	public SkuItem(JsonNode node) {
		id = node.getInt("ID");
		stock = node.getInt("Stock");
		price = node.getString("Price");
	}
}
