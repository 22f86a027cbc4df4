package unnamed;

import java.io.Serializable;

/**
 * One private message: its text, its time ("yyyy-MM-dd HH:mm:ss", blanked when close to the
 * previous one) and whether the signed-in user sent it.
 */
public class MessageItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String content;
	public String time;
	public boolean mine;

	public MessageItem(JsonNode node) {
		this.id = node.getInt("ID");
		this.content = node.getString("Content");
		this.time = node.getString("Time");
		this.mine = node.getBoolean("IsMine");
	}
}
