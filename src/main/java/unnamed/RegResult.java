package unnamed;

/**
 * The answer to a login or a registration: the user's login string.
 */
public class RegResult {
	public LoadResult status;
	public String loginStr;

	public RegResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.loginStr = node.getString("LoginStr");
	}

	public RegResult(String text) throws Exception {
		this(JsonNode.parse(text));
	}
}
