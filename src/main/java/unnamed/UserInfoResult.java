package unnamed;

import java.io.Serializable;

/**
 * The signed-in user's page: names, mobile and whether the option menu hides the account rows.
 */
public class UserInfoResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult info;
	public String userName;
	public String nickName;
	public String mobile;
	public String hideAccount;

	public UserInfoResult(JsonNode node) {
		this.info = new LoadResult(node.getObject("StatusInfo"));
		this.userName = node.getString("UserName");
		this.nickName = node.getString("NickName");
		this.mobile = node.getString("Mobile");
		this.hideAccount = node.getString("HideAccount");
	}
}
