/*
 * Holds the cart count answer: the StatusInfo object read as a LoadResult, and the Count field.
 */
package unnamed;

/** The cart's item count (WsShopCartListSimple). */
public class CartCountResult {
	public LoadResult status;
	public int count;

	public CartCountResult(JsonNode node) {
		status = new LoadResult(node.getObject("StatusInfo"));
		count = node.getInt("Count");
	}
}
