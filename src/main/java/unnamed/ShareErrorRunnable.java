/*
 * ShareTask posts this to the share activity's handler when it throws; it shows the exception's
 * message through ShareActivity.showMessage.
 */
package unnamed;

import cn.ralrotra.client3473680.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask task;
    private Exception exception;

	ShareErrorRunnable(ShareTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}
	
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, exception.getMessage());
    }
}
