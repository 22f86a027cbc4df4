package unnamed;

import java.io.Serializable;

/**
 * A promotion or coupon offered for an order: type 1 takes value off above threshold, type 3 a
 * value-off voucher (free shipping in the cart's wording), type 0 "no coupon".
 */
public final class CouponItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public int type;
	public boolean enabled;
	public Money value;
	public Money threshold;

	public CouponItem(JsonNode node) {
		this.id = node.getLong("ID");
		this.type = node.getInt("Type");
		this.enabled = node.getBoolean("Enabled");
		this.value = new Money(node.getObject("Value"));
		this.threshold = new Money(node.getObject("Threshold"));
	}
}
