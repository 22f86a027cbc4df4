package unnamed;

/** The answer to a posted comment: the comment as it is now shown. */
public class PublishResult {
	public LoadResult status;
	public CommentItem item;

	public PublishResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		item = new CommentItem(node.getObject("Comment"));
	}
}
