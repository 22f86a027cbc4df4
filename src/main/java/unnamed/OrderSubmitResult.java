/*
 * The buy-now order to confirm, parsed from JSON: status, goods, receiver, coupons, sellers, the
 * action and the fees that the submit view uses to work out the total.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The buy-now order to confirm ("WsOrderInfo"): goods, receiver, coupons, sellers, fees. */
public final class OrderSubmitResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public BuyItem buyItem;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ArrayList coupons = new ArrayList();
	public ArrayList sellers = new ArrayList();
	public ActionItem action;
	public String orderIdentity;
	public double freight;
	public double discount;

	public OrderSubmitResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.buyItem = new BuyItem(node.getObject("BuyItem"));
		this.hasReceiver = node.getBoolean("HasReceiver");
		// receiver stays null when the node has no Receiver; hasReceiver is read on its own, so
		// neither field can be inferred from the other.
		if (node.has("Receiver")) {
			this.receiver = new ReceiverInfo(node.getObject("Receiver"));
		}
		ArrayList list = node.getList("Coupons");
		for (int i = 0; i < list.size(); i++) {
			coupons.add(new CouponItem((JsonNode) list.get(i)));
		}
		list = node.getList("Sellers");
		for (int i = 0; i < list.size(); i++) {
			sellers.add(new SellerInfo((JsonNode) list.get(i)));
		}
		this.action = new ActionItem(node.getObject("Action"));
		this.orderIdentity = node.getString("OrderIdentity");
		// With no coupon picked, freight is added and discount subtracted: price 30 × 2 with
		// discount 5 and freight 5 gives 60 − 5 + 5 = 60.
		this.freight = node.getDouble("Freight");
		this.discount = node.getDouble("Discount");
	}
}
