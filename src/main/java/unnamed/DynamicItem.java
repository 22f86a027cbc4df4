/*
 * Builds one feed entry from a JsonNode. Scalar fields are copied by key, and each URL in the
 * "Images" string list is wrapped in its own ImageItem. The title is also copied into innerItem,
 * so it travels with the optional detail text.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friends' feed: who did what and when, with its pictures (type 4 carries its
 * text in innerItem.detail).
 */
public class DynamicItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;
	public String userName;
	public String avatarUrl;
	public String time;
	public String title;
	public String content;
	public int count;
	public ArrayList images = new ArrayList();
	public InnerItem innerItem = new InnerItem();

	public DynamicItem(JsonNode node) {
		this.type = node.getInt("Type");
		this.userName = node.getString("UserName");
		this.avatarUrl = node.getString("AvatarUrl");
		this.time = node.getString("Time");
		this.title = node.getString("Title");
		this.content = node.getString("Content");
		this.count = node.getInt("Count");
		ArrayList urls = node.getStrings("Images");
		for (int i = 0; i < urls.size(); i++) {
			ImageItem image = new ImageItem();
			image.url = (String) urls.get(i);
			this.images.add(image);
		}
		this.innerItem.title = this.title;
		// detail stays null when "Detail" is absent. FriendDynamicAdapter shows this field for
		// type 4 rows without pictures, so such a row then gets null text.
		this.innerItem.detail = node.has("Detail") ? node.getString("Detail") : null;
	}
}
