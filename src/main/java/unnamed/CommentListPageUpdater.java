/*
 * Shows, on the UI handler, the status message of a comment page whose status reported failure,
 * through the list view's message routine.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentListPageUpdater implements Runnable {

	private CommentListLoader loader;

	CommentListPageUpdater(CommentListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.loader.listView, WeShopCommentListView.getActivity(this.loader.listView), WeShopCommentListView.getCommentPage(this.loader.listView).status.message);
	}
}
