package unnamed;

import java.io.Serializable;

/**
 * One receiver address. The form writes and the cart and detail screens read the same fields:
 * name, mobile, phone (with areaCode and phoneExt), address (street), detail (full text), region
 * ("province city district town") and the picked ids.
 */
public class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	public int areaId;
	public String name = "";
	public String mobile = "";
	public String areaCode = "";
	public String phone = "";
	public String phoneExt = "";
	public String postCode = "";
	public String address = "";
	public String detail = "";
	public String region = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JsonNode node) {
		this.id = node.getInt("ID");
		this.provinceId = node.getInt("ProvinceID");
		this.cityId = node.getInt("CityID");
		this.districtId = node.getInt("DistrictID");
		this.areaId = node.getInt("AreaID");
		this.name = node.getString("Name");
		this.mobile = node.getString("Mobile");
		this.areaCode = node.getString("AreaCode");
		this.phone = node.getString("Phone");
		this.phoneExt = node.getString("PhoneExt");
		this.postCode = node.getString("PostCode");
		this.address = node.getString("Address");
		this.detail = node.getString("Detail");
		this.region = node.getString("Region");
		this.isDefault = node.getBoolean("IsDefault");
	}
}
