/*
 * Holds the activity it was built with and finishes it whichever button was pressed. The dialog
 * itself is not dismissed here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog's close button ends the screen.
 */
public final class FinishDialogListener implements DialogInterface.OnClickListener {
	private Activity activity;

	public FinishDialogListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
