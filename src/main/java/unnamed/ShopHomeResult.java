package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home (wsindex) or one page of its goods (WsShopItems). */
public class ShopHomeResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public long shopId;
	public String name;
	public ArrayList categories = new ArrayList();
	/** The goods, as ActionItems that open their detail page. */
	public ArrayList items;

	public ShopHomeResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		shopId = node.getLong("ShopID");
		name = node.getString("Name");
		ArrayList nodes = node.getList("Categories");
		for (int i = 0; i < nodes.size(); i++) {
			categories.add(new CategoryGroup((JsonNode) nodes.get(i)));
		}
		items = ActionItem.listOf(node, "Items");
	}
}
