/*
 * Click handler that closes the given dialog and then reloads the coupon activity, so the screen
 * refreshes right after the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class DismissAndRefreshListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;

	public DismissAndRefreshListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		MyCouponActivity.reload(activity);
	}
}
