package unnamed;

/**
 * The answer of a published comment: its status and the comment as stored.
 */
public class PublishResult {
	public LoadResult status;
	public CommentItem comment;

	public PublishResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.comment = new CommentItem(node.getObject("Comment"));
	}
}
