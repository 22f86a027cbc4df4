/*
 * Reads a nearby-shop category's "ID" and "Name" from one server JSON node into a serializable
 * object.
 */
package unnamed;

import java.io.Serializable;

/**
 * A category of the nearby shops.
 */
public class AroundCategory implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;

	public AroundCategory(JsonNode node) {
		this.id = node.getInt("ID");
		this.name = node.getString("Name");
	}
}
