package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the cart: a shop's head row (title, shop total price, its goods, promotions and
 * coupons) or, with no title, the shop's summary row (subtotal, quantity, discount, badge).
 */
public final class OrderCartGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public int groupId;
	public String title;
	public double price;
	public String subtotal;
	public int quantity;
	public String unit;
	public boolean hasPromotion;
	public int discountState;
	public String discountText;
	public int badgeState;
	public String badgeText;
	public ArrayList items = new ArrayList();
	public ArrayList activities = new ArrayList();
	public ArrayList coupons = new ArrayList();
	/** The seller note of the shop, shared by its two rows; made by the order confirm view. */
	public transient OrderCartNote note;

	public OrderCartGroup(JsonNode node) {
		this.groupId = node.getInt("GroupID");
		this.title = node.has("Title") ? node.getString("Title") : null;
		this.price = node.getDouble("Price");
		this.subtotal = node.getString("Subtotal");
		this.quantity = node.getInt("Quantity");
		this.unit = node.getString("Unit");
		this.hasPromotion = node.getBoolean("HasPromotion");
		this.discountState = node.getInt("DiscountState");
		this.discountText = node.getString("DiscountText");
		this.badgeState = node.getInt("BadgeState");
		this.badgeText = node.getString("BadgeText");
		ArrayList list = node.getList("Items");
		for (int i = 0; i < list.size(); i++) {
			items.add(new CartItem((JsonNode) list.get(i)));
		}
		list = node.getList("Activities");
		for (int i = 0; i < list.size(); i++) {
			activities.add(((JsonNode) list.get(i)).getString("Title"));
		}
		list = node.getList("Coupons");
		for (int i = 0; i < list.size(); i++) {
			coupons.add(new CouponItem((JsonNode) list.get(i)));
		}
	}
}
