package unnamed;

import java.io.Serializable;

/** The seller of a buy-now order: its user id and the user who receives the payment. */
public final class SellerInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public long sellerUid;
	public long payeeUid;

	public SellerInfo(JsonNode node) {
		this.sellerUid = node.getLong("SellerUID");
		this.payeeUid = node.getLong("PayeeUID");
	}
}
