/*
 * Shows the update check's text in a dialog titled with R.string.info_hint. Its OK button only
 * closes the dialog, since the button has no listener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.R;

/**
 * Shows the update check's text.
 */
final class UpdateSuccessRunnable implements Runnable {
	private final UpdateCheckRunnable parent;
	private final String text;

	UpdateSuccessRunnable(UpdateCheckRunnable parent, String text, String downloadUrl) {
		this.parent = parent;
		this.text = text;
	}

	public final void run() {
		new AlertDialog.Builder(parent.parent.adapter.activity).setTitle(R.string.info_hint).setMessage(text).setPositiveButton(R.string.ok, null).show();
	}
}
