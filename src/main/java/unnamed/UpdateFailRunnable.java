/*
 * Posted after an update check whose answer reports failure. It shows the answer's status message
 * as a short toast on the options screen's activity, reached through the parent runnable's
 * listener and adapter.
 */
package unnamed;

import android.widget.Toast;

/**
 * The server's message for a failed update check.
 */
final class UpdateFailRunnable implements Runnable {
	private final UpdateCheckRunnable parent;
	private final UpdateResponse response;

	UpdateFailRunnable(UpdateCheckRunnable parent, UpdateResponse response) {
		this.parent = parent;
		this.response = response;
	}

	/**
	 * Reads the activity through two parent links: from this runnable's parent to its listener,
	 * then to the adapter.
	 */
	public final void run() {
		Toast.makeText(parent.parent.adapter.activity, response.status.message, Toast.LENGTH_SHORT).show();
	}
}
