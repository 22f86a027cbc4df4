/*
 * Caches the five views of a coupon_item row, set once by CouponAdapter when the row is inflated.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponViewHolder {

	TextView amount;
	TextView code;
	TextView expiry;
	ImageView icon;
	TextView title;

	CouponViewHolder(MyCouponActivity activity) {
	}
}
