package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a server-described form. type: 0 label, 1 text, 2 long text with a counter,
 * 3 check boxes, 4 spinner (reloaded from /action/Catalog when its parent spinner changes),
 * 5 image, 6 camera photo, 7 file.
 */
public class FormItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String title;
	public int type;
	public String value;
	public String catalogId;
	public String parent;
	public String sourceId;
	public ArrayList options = new ArrayList();

	public FormItem(JsonNode node) {
		this.name = node.getString("Name");
		this.title = node.getString("Title");
		this.type = node.getInt("Type");
		this.value = node.getString("Value");
		this.catalogId = node.getString("CatalogID");
		this.parent = node.getString("Parent");
		this.sourceId = node.getString("SourceID");
		this.options = LabelValueItem.listOf(node, "Options");
	}
}
