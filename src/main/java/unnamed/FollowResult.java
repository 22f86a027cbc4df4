package unnamed;

/** The answer to following or unfollowing a user: the follow's id (none when unfollowed). */
public class FollowResult {
	public LoadResult status;
	public String followId;

	public FollowResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		followId = node.has("FollowID") ? node.getString("FollowID") : null;
	}
}
