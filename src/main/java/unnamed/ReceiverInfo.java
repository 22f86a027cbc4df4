package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the signed-in user, with the field names the address form writes
 * (issue 12) and the cart and order screens read.
 */
public class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String receiverName = "";
	public String mobileNumber = "";
	public String phoneNumber = "";
	public String address = "";
	public int cityId;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JsonNode node) {
		this.id = node.getLong("ID");
		this.receiverName = node.getString("ReceiverName");
		this.mobileNumber = node.getString("MobileNumber");
		this.phoneNumber = node.getString("PhoneNumber");
		this.address = node.getString("Address");
		this.cityId = node.getInt("City");
	}
}
