package unnamed;

import java.util.ArrayList;

/** The freight of each shop of the cart to a receiver's city. */
public final class ShippingFeeResult {
	public LoadResult status;
	public ArrayList items = new ArrayList();

	public ShippingFeeResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("Items");
		for (int i = 0; i < list.size(); i++) {
			items.add(new ShippingFeeItem((JsonNode) list.get(i)));
		}
	}
}
