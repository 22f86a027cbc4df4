/*
 * ShareTask posts this when the server returns a non-success status; it shows that status message
 * from the activity's stored response.
 */
package unnamed;

import cn.ralrotra.client3473680.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareTask task;

	ShareSuccessRunnable(ShareTask task) {
		this.task = task;
	}
	
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, task.listener.activity.response.status.message);
    }
}
