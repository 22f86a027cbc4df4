/*
 * Caches the views of a coupon_item1 row, so CouponAdapter can rebind a recycled row without
 * looking each view up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponDetailViewHolder {

	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView status;
	TextView range;
	TextView remark;
	TextView useButton;
	TextView deleteButton;

	CouponDetailViewHolder(MyCouponActivity activity) {
	}
}
