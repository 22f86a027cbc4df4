package unnamed;

import android.content.DialogInterface;

/** A refused download: the prompt just closes. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(Object owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
