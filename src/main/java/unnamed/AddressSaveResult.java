package unnamed;

/**
 * The answer to adding a receiver: its new id.
 */
public class AddressSaveResult {
	public LoadResult status;
	public int id;

	public AddressSaveResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.id = node.getInt("ID");
	}
}
