/*
 * When run, it calls the activity's refresh step; it holds no state but the activity.
 */
package unnamed;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refresh(activity);
	}

}
