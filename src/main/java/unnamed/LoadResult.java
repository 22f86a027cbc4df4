package unnamed;

import java.io.Serializable;

/**
 * The status of a server answer, read from its "StatusInfo" node.
 */
public class LoadResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success;
	public String message = "";
	public int code;

	public LoadResult() {
	}

	public LoadResult(JsonNode node) {
		this.success = node.getBoolean("Success");
		this.message = node.getString("Message");
		this.code = node.getInt("Code");
		this.actions = ActionItem.listOf(node, "Actions");
		this.isLast = node.getBoolean("IsLast");
		this.noRetry = node.getBoolean("NoRetry");
	}

	// the actions offered with a failed status, and whether no further load is offered
	public java.util.ArrayList<ActionItem> actions = new java.util.ArrayList<ActionItem>();
	public boolean isLast;

	// whether a failed content load offers no retry
	public boolean noRetry;
}
