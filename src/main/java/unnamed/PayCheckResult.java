package unnamed;

/** Whether the server has the trades paid. */
public final class PayCheckResult {
	public LoadResult status;
	public boolean paid;

	public PayCheckResult(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.paid = node.getBoolean("Paid");
	}
}
