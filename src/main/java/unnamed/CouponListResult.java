/*
 * Parses one page of a list response into ListItemInfo rows plus optional paging. The result and
 * its nested Paging are Serializable, so the whole page can be serialized.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a simple server list (MListView), e.g. a coupon list: its rows and paging.
 */
public final class CouponListResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public Paging paging;

	/**
	 * Rows keep the server's order. paging stays null when the "Paging" key is absent, so a reader
	 * must check it before comparing currentPage with pageCount.
	 */
	public CouponListResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList nodes = node.getList("Items");
		for (int i = 0; i < nodes.size(); i++) {
			items.add(new ListItemInfo((JsonNode) nodes.get(i)));
		}
		if (node.has("Paging")) {
			paging = new Paging(node.getObject("Paging"));
		}
	}

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int currentPage;
		public int pageCount;

		Paging(JsonNode node) {
			currentPage = node.getInt("CurrentPage");
			pageCount = node.getInt("PageCount");
		}
	}
}
