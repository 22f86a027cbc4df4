/*
 * Reads the "Items" array of a node into LogisticItem objects in array order; an absent member
 * leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A parcel's steps ("Items"), newest first. */
public class LogisticData implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList items = new ArrayList();

	public LogisticData(JsonNode node) {
		ArrayList list = node.getList("Items");
		for (int i = 0; i < list.size(); i++) {
			items.add(new LogisticItem((JsonNode) list.get(i)));
		}
	}
}
