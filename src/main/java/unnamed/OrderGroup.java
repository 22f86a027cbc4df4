package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One order in my orders: shop title, state text, total, products and its two actions. */
public class OrderGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String subtitle;
	public int count;
	public int sellerId;
	public Price price;
	/** The order's own query, e.g. "OID=5". */
	public String query = "";
	public ArrayList products = new ArrayList();
	public ArrayList actions;

	public OrderGroup() {
	}

	public OrderGroup(JsonNode node) {
		this.title = node.getString("Title");
		this.subtitle = node.getString("SubTitle");
		this.count = node.getInt("Count");
		this.sellerId = node.getInt("SellerID");
		this.price = new Price(node.getObject("Price"));
		this.query = node.getString("Query");
		ArrayList list = node.getList("Products");
		for (int i = 0; i < list.size(); i++) {
			products.add(new OrderProduct((JsonNode) list.get(i)));
		}
		this.actions = ActionItem.listOf(node, "Actions");
	}
}
