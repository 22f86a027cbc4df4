package unnamed;

import java.util.ArrayList;

/** The answer to a buy-now submit: the trade made, and the pay types when payment is due. */
public final class OrderSubmitResponse {
	public LoadResult status;
	public boolean needPay;
	public long tradeId;
	public ArrayList payTypes;

	public OrderSubmitResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.needPay = node.getBoolean("NeedPay");
		this.tradeId = node.getLong("TID");
		this.payTypes = ActionItem.listOf(node, "PayTypeList");
	}
}
