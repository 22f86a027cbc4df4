/*
 * Reads one page of comments: the StatusInfo status, the page index and page count from PageInfo,
 * and one CommentItem for each Items entry.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of comments: its status, its paging and its CommentItems.
 */
public class CommentPage {
	public LoadResult status;
	public Paging paging = new Paging();
	public ArrayList items = new ArrayList();

	public CommentPage(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.paging.page = node.getObject("PageInfo").getInt("PageIndex");
		this.paging.pageCount = node.getObject("PageInfo").getInt("PageCount");
		// Items are added in array order, so the list keeps the order the server sent.
		ArrayList nodes = node.getList("Items");
		for (int i = 0; i < nodes.size(); i++) {
			this.items.add(new CommentItem((JsonNode) nodes.get(i)));
		}
	}

	public static class Paging {
		public int page;
		public int pageCount;
	}
}
