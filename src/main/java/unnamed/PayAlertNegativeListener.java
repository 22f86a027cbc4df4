package unnamed;

import android.content.DialogInterface;

/** "Cancel" on the missing pay plugin dialog: stays on the pay list. */
final class PayAlertNegativeListener implements DialogInterface.OnClickListener {
	PayAlertNegativeListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
