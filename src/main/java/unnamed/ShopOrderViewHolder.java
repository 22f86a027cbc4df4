/*
 * Caches the icon, title and detail views of a coupon_item3 row, which CouponAdapter uses for type
 * 2 summary rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class ShopOrderViewHolder {

	ImageView icon;
	TextView title;
	TextView detail;

	ShopOrderViewHolder(MyCouponActivity activity) {
	}
}
