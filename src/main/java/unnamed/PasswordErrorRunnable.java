package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;

/**
 * A password change that could not reach the server.
 */
final class PasswordErrorRunnable implements Runnable {
	private final PasswordChangeTask task;

	PasswordErrorRunnable(PasswordChangeTask task, Exception e) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, R.string.requestfailed, Toast.LENGTH_SHORT).show();
	}
}
