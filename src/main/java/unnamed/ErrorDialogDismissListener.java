package unnamed;

import android.content.DialogInterface;

/**
 * OK on the address detail's save error: closes the dialog.
 */
final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
	ErrorDialogDismissListener(AddressErrorDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
