/*
 * Parses one page of the friends' feed. The status comes from StatusInfo, the page index and page
 * count from PageInfo, and each element of Items becomes a DynamicItem, kept in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the friends' feed: its status, its paging and its DynamicItems.
 */
public class FriendDynamicList implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public Paging paging = new Paging();
	/**
	 * An empty Items list leaves this list empty rather than null.
	 */
	public ArrayList items = new ArrayList();

	public FriendDynamicList(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.paging.page = node.getObject("PageInfo").getInt("PageIndex");
		this.paging.totalPages = node.getObject("PageInfo").getInt("PageCount");
		ArrayList nodes = node.getList("Items");
		for (int i = 0; i < nodes.size(); i++) {
			this.items.add(new DynamicItem((JsonNode) nodes.get(i)));
		}
	}

	public static class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int page;
		public int totalPages;
	}
}
