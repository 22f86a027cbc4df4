package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A choice of a form's check boxes or spinner: the label shown and the value sent. */
public class LabelValueItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String label;
	public String value;

	public LabelValueItem(JsonNode node) {
		this.label = node.getString("Label");
		this.value = node.getString("Value");
	}

	public static ArrayList listOf(JsonNode node, String name) {
		ArrayList items = new ArrayList();
		ArrayList nodes = node.getList(name);
		for (int i = 0; i < nodes.size(); i++) {
			items.add(new LabelValueItem((JsonNode) nodes.get(i)));
		}
		return items;
	}
}
