package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// Positions are shifted by one: row i shows coupon i - 1. Rows whose coupon has no action
		// do nothing.
		if (((CouponItem) MyCouponActivity.getCouponList(activity).get(i - 1)).action != null) {
			ActionLauncher.open(MyCouponActivity.getContext(activity), ((CouponItem) MyCouponActivity.getCouponList(activity).get(i - 1)).action, null);
			return;
		}
	}

}
