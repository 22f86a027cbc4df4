package unnamed;

import java.io.Serializable;

/** The server's answer to an action: its status and title. */
public class ActionResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult status;
	public String title;

	public ActionResponse(String text) throws Exception {
		this(JsonNode.parse(text));
	}

	public ActionResponse(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		title = node.getString("Title");
	}
}
