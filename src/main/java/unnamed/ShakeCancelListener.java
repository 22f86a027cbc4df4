package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake error dialog; the next shake tries again.
 */
final class ShakeCancelListener implements DialogInterface.OnClickListener {
	ShakeCancelListener(ShakeErrorDialogRunnable dialog) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
