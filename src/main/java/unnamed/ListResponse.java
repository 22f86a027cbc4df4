package unnamed;

import java.util.ArrayList;

/** The options of a catalog (/action/Catalog) for a linked spinner. */
public class ListResponse {
	public LoadResult status;
	public ArrayList items;

	public ListResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.items = LabelValueItem.listOf(node, "Items");
	}
}
