package unnamed;

/** The answer of publishing a comment; the item page shows the comment it returns. */
public class PublishResult {
	public LoadResult status;
	// goods, shops, album
	public CommentItem item;

	public PublishResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		item = new CommentItem(node.getObject("Comment"));
	}
}
