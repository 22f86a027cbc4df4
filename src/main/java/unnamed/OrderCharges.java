package unnamed;

import java.io.Serializable;

/** The charges ("Charges") and totals ("Totals") of an order detail, as display texts. */
public class OrderCharges implements Serializable {
	private static final long serialVersionUID = 1L;
	public String productPrice;
	public String tax;
	public String shipping;
	public String totalPrice;
	public String price;

	public OrderCharges(JsonNode node) {
		this.productPrice = node.getString("ProductPrice");
		this.tax = node.getString("Tax");
		this.shipping = node.getString("Shipping");
		this.totalPrice = node.getString("TotalPrice");
		this.price = node.getString("Price");
	}
}
