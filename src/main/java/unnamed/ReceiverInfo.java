package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the signed-in user, with the field names the address form writes
 * (addresses) and the cart and order screens read: the region ids, receiverName, mobileNumber,
 * phoneNumber (with areaCode and phoneExt), address (street) and fullAddress ("province city
 * district street") as text.
 */
public class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String receiverName = "";
	public String mobileNumber = "";
	public String phoneNumber = "";
	public String address = "";
	public int cityId;
	public int provinceId;
	public int districtId;
	public String areaCode = "";
	public String phoneExt = "";
	public String postCode = "";
	public String fullAddress = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JsonNode node) {
		this.id = node.getLong("ID");
		this.receiverName = node.getString("ReceiverName");
		this.mobileNumber = node.getString("MobileNumber");
		this.phoneNumber = node.getString("PhoneNumber");
		this.address = node.getString("Address");
		this.cityId = node.getInt("City");
		this.provinceId = node.getInt("Province");
		this.districtId = node.getInt("District");
		this.areaCode = node.getString("AreaCode");
		this.phoneExt = node.getString("PhoneExt");
		this.postCode = node.getString("PostCode");
		this.fullAddress = node.getString("FullAddress");
		this.isDefault = node.getBoolean("IsDefault");
	}
}
