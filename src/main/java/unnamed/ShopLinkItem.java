package unnamed;

import java.io.Serializable;

/** One of the shop's links on the item page. */
public class ShopLinkItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public ActionItem action;

	public ShopLinkItem(JsonNode node) {
		title = node.getString("Title");
		action = new ActionItem(node.getObject("Action"));
	}
}
