/*
 * Shows the message it was given as a short toast on the activity reached through the password
 * task's listener. It must be run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * The server's message for a password change.
 */
final class PasswordMessageRunnable implements Runnable {
	private final PasswordChangeTask task;
	private final String message;

	PasswordMessageRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
