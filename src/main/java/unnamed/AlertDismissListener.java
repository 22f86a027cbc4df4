/*
 * Dismisses the alert on any button; the client passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the HTML mode's JavaScript alert. */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	AlertDismissListener(FileChooserChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
