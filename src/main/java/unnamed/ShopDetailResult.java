package unnamed;

/**
 * The answer of /weshop/shoploc/wslocdetails: its status and the detail (null when none).
 */
public class ShopDetailResult {
	public LoadResult status;
	public DetailInfo detail;

	public ShopDetailResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.detail = node.has("Detail") ? new DetailInfo(node.getObject("Detail")) : null;
	}
}
