package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's cart ("ShopCartListInfo"): its rows by shop, the totals, and what the order
 * confirm needs (cart id, order identity, the default receiver and the address action).
 */
public final class CartListResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public String cartId;
	public String orderIdentity;
	public double goodsTotal;
	public boolean hasAddress;
	public ReceiverInfo receiver;
	public ActionItem addressAction;
	public ArrayList groups = new ArrayList();

	public CartListResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.cartId = node.getString("CartID");
		this.orderIdentity = node.getString("OrderIdentity");
		this.goodsTotal = node.getDouble("GoodsTotal");
		this.hasAddress = node.getBoolean("HasAddress");
		if (node.has("Receiver")) {
			this.receiver = new ReceiverInfo(node.getObject("Receiver"));
		}
		this.addressAction = new ActionItem(node.getObject("AddressAction"));
		ArrayList list = node.getList("Groups");
		for (int i = 0; i < list.size(); i++) {
			groups.add(new OrderCartGroup((JsonNode) list.get(i)));
		}
	}
}
