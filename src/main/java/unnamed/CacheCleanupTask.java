package unnamed;

/**
 * Runs 30 s after the last image request: empties the bitmap caches and retries the loads that
 * were refused for lack of threads or memory.
 */
final class CacheCleanupTask implements Runnable {
	private final AsyncImageLoader loader;

	CacheCleanupTask(AsyncImageLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		loader.clearCache();
		Object[] pending = loader.pendingTasks.toArray();
		loader.pendingTasks.clear();
		for (int i = 0; i < pending.length; i++) {
			PendingLoad load = (PendingLoad) pending[i];
			if (load != null && load.task.getTarget() != null) {
				loader.displayImageWithPlaceholder(load.context, load.url, load.task.getTarget(), load.placeholder, load.width, load.height, load.fileName, load.shapeId);
			}
		}
	}
}
