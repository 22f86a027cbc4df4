package unnamed;

import android.content.DialogInterface;

/**
 * The cancel of a download prompt: closes it.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(Object owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
