package unnamed;

import android.content.DialogInterface;

/**
 * "Next time" in the guest prompt: stays a guest.
 */
final class GuestCancelListener implements DialogInterface.OnClickListener {
	GuestCancelListener(AccountDialogClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
