package unnamed;

import java.util.ArrayList;

/** A top category of the shop with its sub-categories (none: the group is a category itself). */
public class CategoryGroup extends CategoryItem {
	private static final long serialVersionUID = 1L;
	public ArrayList children = new ArrayList();

	public CategoryGroup(JsonNode node) {
		super(node);
		ArrayList nodes = node.getList("Children");
		for (int i = 0; i < nodes.size(); i++) {
			children.add(new CategoryItem((JsonNode) nodes.get(i)));
		}
	}
}
