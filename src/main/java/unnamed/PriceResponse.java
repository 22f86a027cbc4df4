package unnamed;

/** The price of a buy-now order for a count and receiver: discount, freight and extra fee. */
public final class PriceResponse {
	public LoadResult status;
	public Fee discount;
	public Fee freight;
	public Fee extraFee;

	public PriceResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		this.discount = new Fee(node.getObject("Discount"));
		this.freight = new Fee(node.getObject("Freight"));
		if (node.has("ExtraFee")) {
			this.extraFee = new Fee(node.getObject("ExtraFee"));
		}
	}

	/** One fee: how many apply, its amount, and the chosen option's price. */
	public static final class Fee {
		public int count;
		public Money price;
		public Option option;

		Fee(JsonNode node) {
			this.count = node.getInt("Count");
			this.price = new Money(node.getObject("Price"));
			this.option = new Option();
			this.option.price = this.price.amount;
		}
	}

	public static final class Option {
		public String price;
	}
}
