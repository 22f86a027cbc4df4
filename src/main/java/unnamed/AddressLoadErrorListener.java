package unnamed;

import android.content.DialogInterface;

/**
 * OK on the address list's load error: closes the dialog.
 */
final class AddressLoadErrorListener implements DialogInterface.OnClickListener {
	AddressLoadErrorListener(AddressLoadTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
