package unnamed;

/** The freight of the shop whose rows start at index. */
public final class ShippingFeeItem {
	public int index;
	public ShippingFee shippingFee;

	public ShippingFeeItem(JsonNode node) {
		this.index = node.getInt("Index");
		this.shippingFee = new ShippingFee(node.getObject("ShippingFee"));
	}
}
