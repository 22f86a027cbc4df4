/*
 * A dialog button handler that sends a guest to the login screen with isExtends set to true, then
 * closes the current activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3473680.LoginActivity;

final class GuestLoginClickListener implements DialogInterface.OnClickListener {

	private AccountDialogClickListener owner;

	GuestLoginClickListener(AccountDialogClickListener accountDialog) {
		this.owner = accountDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		// Finishing after startActivity takes this screen off the back stack, so going back from
		// login does not land here.
		owner.owner.activity.finish();
	}
}
