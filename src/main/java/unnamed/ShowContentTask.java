package unnamed;

/** Shows the content a ContentLoadTask has loaded. */
final class ShowContentTask implements Runnable {
	private final ContentLoadTask task;

	ShowContentTask(ContentLoadTask task) {
		this.task = task;
	}

	public final void run() {
		task.contentShowView.showContentInfo(task.contentShowView.contentShowInfo);
	}
}
