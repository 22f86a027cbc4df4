package unnamed;

/**
 * The answer to a password change.
 */
public class ChangePasswordResult {
	public LoadResult status;

	public ChangePasswordResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
	}
}
