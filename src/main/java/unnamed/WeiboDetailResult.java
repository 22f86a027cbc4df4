/*
 * Builds a post's detail from a JsonNode: the LoadResult is read from the StatusInfo object, the
 * title from Title and the body HTML from Html; the result and its Body can both be serialized.
 */
package unnamed;

import java.io.Serializable;

/** A post's detail (ApiClient.loadWeiboDetail): its status, title and body HTML. */
public class WeiboDetailResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult loadResult;
	public String title;
	public Body body = new Body();

	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;
		public String html;
	}

	public WeiboDetailResult(JsonNode node) {
		loadResult = new LoadResult(node.getObject("StatusInfo"));
		title = node.getString("Title");
		body.html = node.getString("Html");
	}
}
