package unnamed;

/**
 * The update check's answer: the newest version, its description and download URL.
 */
public class UpdateResponse {
	public LoadResult status;
	public String version;
	public String description;
	public String downloadUrl;

	public UpdateResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.version = node.getString("Version");
		this.description = node.getString("Description");
		this.downloadUrl = node.getString("DownloadUrl");
	}
}
