/*
 * Dialog button that closes the payment result dialog, sets the activity's result to the action
 * item's uiControl value and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.PaylistActivity;

public final class PayResultDialogListener implements DialogInterface.OnClickListener {
	
	private PaylistActivity activity;
	
	public PayResultDialogListener(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
