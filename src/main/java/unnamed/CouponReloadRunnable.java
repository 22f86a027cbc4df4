/*
 * Does the same as CouponRefreshRunnable: when run, it calls the activity's refresh step on the
 * stored activity.
 */
package unnamed;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refresh(activity);
	}

}
