package unnamed;

import java.io.Serializable;

/**
 * An amount of money as the server sends it: the number and its display text ("Amount", "Text").
 */
public class Price implements Serializable {
	private static final long serialVersionUID = 1L;
	public double amount;
	public String text = "";

	public Price(JsonNode node) {
		this.amount = node.getDouble("Amount");
		this.text = node.getString("Text");
	}

	public String getText() {
		return text;
	}
}
