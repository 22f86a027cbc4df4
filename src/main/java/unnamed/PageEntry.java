package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a list page that leads to another page (a category): its page id, title and image.
 */
public class PageEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	public String pageId;
	public String title;
	public String imageUrl;

	public PageEntry(JsonNode node) {
		pageId = node.getString("PageID");
		title = node.getString("Title");
		imageUrl = node.getString("ImageUrl");
	}

	public static ArrayList listOf(JsonNode node, String name) {
		ArrayList list = new ArrayList();
		ArrayList nodes = node.getList(name);
		for (int i = 0; i < nodes.size(); i++) {
			list.add(new PageEntry((JsonNode) nodes.get(i)));
		}
		return list;
	}
}
