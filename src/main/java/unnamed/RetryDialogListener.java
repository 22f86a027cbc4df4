package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's Retry button runs the screen's retry callback.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {
	private RefreshCallback callback;

	public RetryDialogListener(RefreshCallback callback) {
		this.callback = callback;
	}

	public final void onClick(DialogInterface dialog, int which) {
		callback.onRefresh();
	}
}
