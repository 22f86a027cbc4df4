package unnamed;

import java.io.Serializable;

/**
 * One coupon of the user. type 1 point coupon, 2 order coupon, 3 amount coupon; logId is the
 * user's own record of it (offered until accepted).
 */
public class CouponItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;
	public int couponId;
	public int logId;
	public boolean accepted;
	public String title = "";
	public Price amount;
	public CouponGroup group;
	public boolean hasDates;
	public String startDate;
	public String endDate;
	public String rangeFrom;
	public String rangeTo;
	public String remark;
	public ActionItem action;
	// a coupon offered for an order: type 1 value off above threshold, 3 a value-off
	// voucher, 0 "no coupon"; enabled when it applies to the order.
	public boolean enabled;
	public Money value;
	public Money threshold;

	public CouponItem(JsonNode node) {
		this.type = node.getInt("Type");
		this.couponId = node.getInt("CouponID");
		this.logId = node.getInt("LogID");
		this.accepted = node.getBoolean("Accepted");
		this.title = node.getString("Title");
		if (node.has("Amount")) {
			this.amount = new Price(node.getObject("Amount"));
		}
		if (node.has("Group")) {
			this.group = new CouponGroup(node.getObject("Group"));
		}
		this.startDate = node.getString("StartDate");
		this.endDate = node.getString("EndDate");
		this.hasDates = startDate.length() > 0 && endDate.length() > 0;
		this.rangeFrom = node.getString("RangeFrom");
		this.rangeTo = node.getString("RangeTo");
		this.remark = node.getString("Remark");
		if (node.has("Action")) {
			this.action = new ActionItem(node.getObject("Action"));
		}
		this.enabled = node.getBoolean("Enabled");
		if (node.has("Value")) {
			this.value = new Money(node.getObject("Value"));
			this.threshold = new Money(node.getObject("Threshold"));
		}
	}
}
