/*
 * Shows a short toast with the server's message for a refused login, on the activity that owns the
 * login task's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * A refused login: the server's message.
 */
final class LoginFailedRunnable implements Runnable {
	private final LoginTask task;
	private final RegResult result;

	LoginFailedRunnable(LoginTask task, RegResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
