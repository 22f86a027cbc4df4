package unnamed;

import java.io.Serializable;

/**
 * A shop location near by: its name, logo, hours, address and discount kind (1: discount).
 */
public class AroundShop implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
	public String logoUrl;
	public String hours;
	public String address;
	public int discountType;

	public AroundShop(JsonNode node) {
		this.id = node.getInt("LocID");
		this.name = node.getString("Name");
		this.logoUrl = node.getString("LogoUrl");
		this.hours = node.getString("Hours");
		this.address = node.getString("Address");
		this.discountType = node.getInt("DiscountType");
	}
}
