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
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row's own coupon, from the list the rows show (paged or, after a reload, all). Rows
		// whose coupon has no action do nothing.
		if (((CouponItem) parent.getItemAtPosition(position)).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(activity), ((CouponItem) parent.getItemAtPosition(position)).action, null);
			return;
		}
	}

}
