package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;

/**
 * A login that could not reach the server.
 */
final class LoginErrorRunnable implements Runnable {
	private final LoginTask task;

	LoginErrorRunnable(LoginTask task, Exception e) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.owner.activity, R.string.requestfailed, Toast.LENGTH_SHORT).show();
	}
}
