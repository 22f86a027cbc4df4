package unnamed;

import android.content.DialogInterface;

/**
 * The OK of a page's alert: closes it.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	AlertOkListener(Object owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
