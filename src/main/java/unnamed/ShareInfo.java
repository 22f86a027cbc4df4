package unnamed;

import java.io.Serializable;

/** What a shared page carries to ShareActivity. */
public class ShareInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;

	public ShareInfo(JsonNode node) {
		title = node.getString("Title");
	}
}
