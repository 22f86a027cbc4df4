package unnamed;

import java.io.Serializable;

/** A category of the shop's goods. */
public class CategoryItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String name;

	public CategoryItem(JsonNode node) {
		id = node.getLong("ID");
		name = node.getString("Name");
	}
}
