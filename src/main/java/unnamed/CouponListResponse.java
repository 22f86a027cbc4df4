/*
 * Parses a coupon list response into a status, two CouponItem lists built in server order from
 * "Coupons" and "OtherCoupons", and paging when present.
 */
package unnamed;

import java.util.ArrayList;

/** The user's coupons ("Coupons"), the offered ones ("OtherCoupons") and the paging. */
public class CouponListResponse {
	public LoadResult status;
	public ArrayList coupons = new ArrayList();
	public ArrayList otherCoupons = new ArrayList();
	public PageInfo page;

	/**
	 * Both lists start empty, so an empty array leaves them empty; page stays null when "PageInfo"
	 * is absent.
	 */
	public CouponListResponse(JsonNode node) {
		this.status = new LoadResult(node.getObject("StatusInfo"));
		ArrayList list = node.getList("Coupons");
		for (int i = 0; i < list.size(); i++) {
			coupons.add(new CouponItem((JsonNode) list.get(i)));
		}
		list = node.getList("OtherCoupons");
		for (int i = 0; i < list.size(); i++) {
			otherCoupons.add(new CouponItem((JsonNode) list.get(i)));
		}
		if (node.has("PageInfo")) {
			this.page = new PageInfo(node.getObject("PageInfo"));
		}
	}
}
