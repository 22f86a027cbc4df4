package unnamed;

/** The pay order of a trade (/pay/PayGet): the provider's order number and signed order info. */
public final class PayResponse {
	public LoadResult status;
	public String orderNo;
	public String payInfo;

	public PayResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.orderNo = node.getString("OrderNo");
		this.payInfo = node.getString("PayInfo");
	}
}
