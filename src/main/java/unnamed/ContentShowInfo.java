package unnamed;

import java.io.Serializable;

/**
 * One page of the content reader (ApiClient.loadContentShow): its title, HTML, the page count,
 * the original URL and what sharing it needs.
 */
public class ContentShowInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public LoadResult result;
	public String title;
	public String html;
	public int pageCount;
	public String orgUrl;
	public ShareInfo shareInfo;

	public ContentShowInfo(JsonNode node) {
		result = new LoadResult(node.getObject("StatusInfo"));
		title = node.getString("Title");
		html = node.getString("Html");
		pageCount = node.getInt("PageCount");
		orgUrl = node.getString("OrgURL");
		shareInfo = node.has("ShareInfo") ? new ShareInfo(node.getObject("ShareInfo")) : null;
	}
}
