/*
 * Handles the register button of the guest dialog: it starts RegActivity with isExtends set to
 * true, then finishes the hosting activity, so that activity is no longer there to return to.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3473680.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {

	private AccountDialogClickListener owner;

	RegisterClickListener(AccountDialogClickListener accountDialog) {
		this.owner = accountDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
	}
}
