package unnamed;

import java.io.Serializable;

/**
 * The place of a list entry on the map and its card: coordinates (degrees, as text), title,
 * description, address, phone and picture.
 */
public class MapInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String latitude = "";
	public String longitude = "";
	public String title = "";
	public String description = "";
	public String address = "";
	public String phone = "";
	public String imageUrl = "";

	public MapInfo() {
	}

	public MapInfo(JsonNode node) {
		this.latitude = node.getString("Latitude");
		this.longitude = node.getString("Longitude");
		this.title = node.getString("Title");
		this.description = node.getString("Description");
		this.address = node.getString("Address");
		this.phone = node.getString("Phone");
		this.imageUrl = node.getString("ImageUrl");
	}
}
