package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment of an item or a shop: its author, text, pictures and approvals.
 */
public class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public long commentId;
	public long parentId;
	public long uid;
	public String userName;
	public String avatarUrl;
	public String content;
	public String time;
	public int iconType;
	public int approvalCount;
	public boolean deletable;
	public ArrayList pictures = new ArrayList();

	public CommentItem(JsonNode node) {
		this.commentId = node.getLong("ID");
		this.parentId = node.getLong("ReplyID");
		this.uid = node.getLong("UserID");
		this.userName = node.getString("UserName");
		this.avatarUrl = node.getString("AvatarUrl");
		this.content = node.getString("Content");
		this.time = node.getString("Time");
		this.iconType = node.getInt("IconType");
		this.approvalCount = node.getInt("ApprovalCount");
		this.deletable = node.getBoolean("IsDeletable");
		ArrayList urls = node.getStrings("Pictures");
		for (int i = 0; i < urls.size(); i++) {
			ImageItem image = new ImageItem();
			image.url = (String) urls.get(i);
			this.pictures.add(image);
		}
	}
}
