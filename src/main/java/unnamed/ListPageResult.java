package unnamed;

import java.util.ArrayList;

/**
 * A page of a list screen: its items (ListItem) or else its entries (PageEntry), the actions it
 * offers, and its paging.
 */
public final class ListPageResult {
	public ActionInfo status;
	public String title;
	public ArrayList items;
	public ArrayList entries;
	public ArrayList actions;
	public int page;
	public int pageCount;

	public ListPageResult(JsonNode node) {
		status = new ActionInfo(node.getObject("StatusInfo"));
		title = node.getString("Title");
		items = ListItem.listOf(node, "Items");
		entries = PageEntry.listOf(node, "Entries");
		actions = ActionItem.listOf(node, "Actions");
		page = node.getObject("Paging").getInt("CurrentPage");
		pageCount = node.getObject("Paging").getInt("PageCount");
	}
}
