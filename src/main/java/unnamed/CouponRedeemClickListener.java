/*
 * Handles the redeem button of a code-entry dialog: the typed code, if any, goes to the activity's
 * draw step.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3473680.MyCouponActivity;

public final class CouponRedeemClickListener implements View.OnClickListener {
	
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	
	public CouponRedeemClickListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		if(input.getText().length() > 0 && !input.getText().equals("")) 
			MyCouponActivity.drawCoupon(activity, input.getText().toString());
		// Dismissed even when nothing was typed, so an empty submit only closes the dialog.
		dialog.dismiss();
	}
}
