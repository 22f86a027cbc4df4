/*
 * Holds a nearby shop's detail parsed from a JSON node, one field per key, as a Serializable
 * record.
 */
package unnamed;

import java.io.Serializable;

/**
 * A nearby shop's detail: name, logo, hours, texts, phone, its page and its discount kind.
 */
public class DetailInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String logoUrl;
	public String openingHours;
	public String description;
	public String subtitle;
	public String phone;
	public String pageUrl;
	public String note;
	public int discountType;

	/**
	 * Some fields differ from their keys: subtitle comes from "Address" and openingHours from
	 * "Hours". discountType is kept as the raw int.
	 */
	public DetailInfo(JsonNode node) {
		this.name = node.getString("Name");
		this.logoUrl = node.getString("LogoUrl");
		this.openingHours = node.getString("Hours");
		this.description = node.getString("Description");
		this.subtitle = node.getString("Address");
		this.phone = node.getString("Phone");
		this.pageUrl = node.getString("PageUrl");
		this.note = node.getString("Note");
		this.discountType = node.getInt("DiscountType");
	}
}
