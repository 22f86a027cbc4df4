/*
 * Dialog button listener that only dismisses the dialog; the chrome client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's JavaScript alert. */
final class NegativeClickListener implements DialogInterface.OnClickListener {
	NegativeClickListener(ContentChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
