/*
 * One page of my orders parsed from JSON: the status, then an OrderGroup for each entry in the
 * order the server sent them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of my orders ("OrderGroups"). */
public class MyOrderResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public ArrayList orderGroups = new ArrayList();

	public MyOrderResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("OrderGroups");
		for (int i = 0; i < list.size(); i++) {
			orderGroups.add(new OrderGroup((JsonNode) list.get(i)));
		}
	}
}
