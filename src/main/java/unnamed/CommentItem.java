package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment of an item: its author, text, time, pictures and whether the signed-in user may
 * delete it. A reply goes to the comment's author (targetId).
 */
public class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public long commentId;
	public long userId;
	public long targetId;
	public String userName;
	public String avatarUrl;
	public int badgeType;
	public String time;
	public String content;
	public boolean deletable;
	public ArrayList images;
	// the comment list's approvals
	public int approvalCount;

	public CommentItem(JsonNode node) {
		commentId = node.getLong("ID");
		userId = node.getLong("UserID");
		targetId = userId;
		userName = node.getString("UserName");
		avatarUrl = node.getString("AvatarUrl");
		badgeType = node.getInt("IconType");
		time = node.getString("Time");
		content = node.getString("Content");
		deletable = node.getBoolean("IsDeletable");
		images = node.getStrings("Pictures");
		approvalCount = node.getInt("ApprovalCount");
	}

	public static ArrayList listOf(JsonNode node, String name) {
		ArrayList items = new ArrayList();
		ArrayList nodes = node.getList(name);
		for (int i = 0; i < nodes.size(); i++) {
			items.add(new CommentItem((JsonNode) nodes.get(i)));
		}
		return items;
	}
}
