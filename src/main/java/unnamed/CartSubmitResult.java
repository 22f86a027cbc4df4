package unnamed;

import java.util.ArrayList;

/** The answer to a cart submit: the trade ids made, and the pay types when payment is due. */
public final class CartSubmitResult {
	public LoadResult status;
	public boolean needPayment;
	public String tids;
	public ArrayList payTypeList;

	public CartSubmitResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.needPayment = node.getBoolean("NeedPay");
		this.tids = node.getString("TIDs");
		this.payTypeList = ActionItem.listOf(node, "PayTypeList");
	}
}
