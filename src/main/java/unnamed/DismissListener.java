/*
 * Dialog click listener that only dismisses the dialog; the ShowResultRunnable passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the answer's alert. */
final class DismissListener implements DialogInterface.OnClickListener {
	DismissListener(ShowResultRunnable runnable) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
