package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's receiver addresses.
 */
public class AddressInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public AddressInfo(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("Receivers");
		for (int i = 0; i < list.size(); i++) {
			receivers.add(new ReceiverInfo((JsonNode) list.get(i)));
		}
		this.hasData = !receivers.isEmpty();
	}
}
