package unnamed;

/** A coupon of the order confirm from the cart; the selected ones are sent with the submit. */
public final class Coupon {
	public long couponId;
	public int couponValue;
	public boolean selected;

	public Coupon(CouponItem item) {
		this.couponId = item.couponId;
		this.couponValue = (int) Double.parseDouble(item.value.amount);
	}
}
