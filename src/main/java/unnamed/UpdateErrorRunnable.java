package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;

/**
 * An update check that could not reach the server.
 */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckRunnable parent;

	UpdateErrorRunnable(UpdateCheckRunnable parent, Exception e) {
		this.parent = parent;
	}

	public final void run() {
		Toast.makeText(parent.parent.adapter.activity, R.string.requestfailed, Toast.LENGTH_SHORT).show();
	}
}
