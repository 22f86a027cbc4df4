package unnamed;

import cn.ralrotra.client3473680.R;

/** Shows why a content load failed: R.string.requestfailed for a dropped connection. */
final class ErrorDisplayTask implements Runnable {
	private final ContentLoadTask task;
	private final Exception exception;

	ErrorDisplayTask(ContentLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	public final void run() {
		ActionLauncher.showError(task.contentShowView.context, task.contentShowView.context.getString(R.string.requestfailed), null);
	}
}
