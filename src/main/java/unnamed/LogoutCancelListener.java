package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the logout confirm: stays signed in.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(AccountDialogClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
