package unnamed;

import android.content.DialogInterface;

/** "Install" on the missing pay plugin dialog: the plugin is the provider's, so the list closes. */
final class PayAlertPositiveListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayAlertPositiveListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.finish();
	}
}
