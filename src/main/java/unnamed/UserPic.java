package unnamed;

import java.io.Serializable;

/** A user's avatar on the item page (who bought it). */
public class UserPic implements Serializable {
	private static final long serialVersionUID = 1L;
	public long uid;
	public String avatar;

	public UserPic(JsonNode node) {
		uid = node.getLong("UID");
		avatar = node.getString("Avatar");
	}
}
