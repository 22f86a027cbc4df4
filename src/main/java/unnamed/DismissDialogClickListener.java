/*
 * Click listener that only closes the given dialog; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	
	private Dialog dialog;
	
	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
