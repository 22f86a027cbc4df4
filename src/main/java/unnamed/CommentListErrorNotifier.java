/*
 * Shows, on the UI handler, the message of the exception that stopped a comment page load, through
 * the list view's message routine.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentListErrorNotifier implements Runnable {

	private CommentListLoader loader;
	private Exception         error;

	CommentListErrorNotifier(CommentListLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.loader.listView, WeShopCommentListView.getActivity(this.loader.listView), this.error.getMessage());
	}
}
