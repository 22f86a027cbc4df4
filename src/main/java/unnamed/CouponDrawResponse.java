package unnamed;

/** The coupon drawn with a key ("Coupon"). */
public class CouponDrawResponse {
	public LoadResult status;
	public CouponItem coupon;

	public CouponDrawResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		if (node.has("Coupon")) {
			this.coupon = new CouponItem(node.getObject("Coupon"));
		}
	}
}
