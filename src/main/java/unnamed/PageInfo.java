package unnamed;

import java.io.Serializable;

/** Paging of a list answer ("PageInfo": CurrentPage, PageCount). */
public class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int currentPage;
	public int pageCount;

	public PageInfo(JsonNode node) {
		this.currentPage = node.getInt("CurrentPage");
		this.pageCount = node.getInt("PageCount");
	}
}
