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
		// issue 6
		this.actions = ActionItem.listOf(node, "Actions");
		this.noRetry = node.getBoolean("NoRetry");
	}

	// issue 6: the actions a failed load offers, and whether a retry is offered too
	public java.util.ArrayList actions = new java.util.ArrayList();
	public boolean noRetry;
}
