/*
 * Posted by PhotoUploadTask when an upload throws; it returns the entry to progress 0 and shows
 * its delete button again.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

final class UploadResetRunnable implements Runnable {
	private PhotoUploadTask task;
	
	UploadResetRunnable(PhotoUploadTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopEvaluationView.getPicAdapter(task.owner).getEntry(task.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(task.owner).getEntry(task.position).showDelete = 1;
		// Redraws the grid so the tile shows 0% with a full mask and a visible delete button.
		WeShopEvaluationView.getPicAdapter(task.owner).notifyDataSetChanged();
	}
}
