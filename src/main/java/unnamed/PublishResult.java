package unnamed;

/** The answer of publishing a comment. */
public class PublishResult {
	public LoadResult status;

	public PublishResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
	}
}
