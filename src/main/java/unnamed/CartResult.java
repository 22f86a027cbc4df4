package unnamed;

/** The answer to a cart add: the cart's new item count. */
public class CartResult {
	public LoadResult status;
	public int count;

	public CartResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		count = node.getInt("Count");
	}
}
