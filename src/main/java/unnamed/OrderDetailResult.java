package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One order: its lines ("Items", the last one the charges row), charges, totals and actions. */
public class OrderDetailResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public String title;
	/** The order's own query, e.g. "OID=5". */
	public String query;
	public ArrayList items = new ArrayList();
	public OrderCharges charges;
	public OrderCharges totals;
	public ArrayList actions;

	public OrderDetailResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.title = node.getString("Title");
		this.query = node.getString("Query");
		ArrayList list = node.getList("Items");
		for (int i = 0; i < list.size(); i++) {
			items.add(new OrderProduct((JsonNode) list.get(i)));
		}
		if (node.has("Charges")) {
			this.charges = new OrderCharges(node.getObject("Charges"));
			this.totals = new OrderCharges(node.getObject("Totals"));
		}
		this.actions = ActionItem.listOf(node, "Actions");
	}
}
