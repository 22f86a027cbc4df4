package unnamed;

/** The freight of one shop: code 1 a fee, 0 or -1 no delivery there (message says why). */
public final class ShippingFee {
	public int code;
	public String message;
	public Money fee;

	public ShippingFee(JsonNode node) {
		this.code = node.getInt("Code");
		this.message = node.getString("Message");
		this.fee = new Money(node.getObject("Fee"));
	}
}
