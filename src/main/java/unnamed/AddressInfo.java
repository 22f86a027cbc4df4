/*
 * Builds the receiver list from one server answer: the status from "StatusInfo", one ReceiverInfo
 * per "Receivers" entry, and a flag telling whether any came back.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The signed-in user's receiver addresses ("Receivers"), handed to the receiver list (210). */
public class AddressInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public AddressInfo(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList nodes = node.getList("Receivers");
		for (int i = 0; i < nodes.size(); i++) {
			receivers.add(new ReceiverInfo((JsonNode) nodes.get(i)));
		}
		// Set after the loop, so it counts every entry read.
		this.hasData = !receivers.isEmpty();
	}
}
