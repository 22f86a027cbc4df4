package unnamed;

import java.io.Serializable;

/** The goods group a coupon is good for. */
public class CouponGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;

	public CouponGroup(JsonNode node) {
		this.name = node.getString("Name");
	}
}
