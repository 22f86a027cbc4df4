package unnamed;

/**
 * The answer to a phone login: the signed-in user.
 */
public class LoginResult {
	public LoadResult status;
	public JsonNode user;

	public LoginResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.user = node.getObject("User");
	}
}
