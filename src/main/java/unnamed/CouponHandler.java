/*
 * Reloads the coupon activity when message 1 arrives, which is the code the coupon tasks send on
 * success; every message then reaches the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			MyCouponActivity.reload(activity);
			break;
		}
		super.handleMessage(msg);
	}
}
