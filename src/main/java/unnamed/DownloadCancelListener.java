/*
 * Dialog button listener that only dismisses the dialog; the owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The download is not started.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(Object owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
