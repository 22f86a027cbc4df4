package unnamed;

import java.io.Serializable;

/**
 * An amount of money as the server sends it ("Amount", a decimal string, and "Currency"); the
 * prices, coupon values and fees of the cart and order screens.
 */
public final class Money implements Serializable {
	private static final long serialVersionUID = 1L;
	public String amount = "";
	public String currency = "";

	public Money(JsonNode node) {
		this.amount = node.getString("Amount");
		this.currency = node.getString("Currency");
	}

	/** The amount after its currency symbol, e.g. "¥8.00". */
	public String format() {
		return currency + amount;
	}
}
