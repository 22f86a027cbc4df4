/*
 * Reports a failed comment delete to the user. It runs on the UI thread after
 * CommentListDeleteRunnable posts it, and shows the server's message through
 * WeShopCommentListView.showMessage.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentListDeleteFailureNotifier implements Runnable {

	private CommentListDeleteRunnable deleteRequest;
	private LoadResult         result;

	CommentListDeleteFailureNotifier(CommentListDeleteRunnable deleteRequest, LoadResult result) {
		this.deleteRequest = deleteRequest;
		this.result = result;
	}

	@Override
	public final void run() {
		// The list view and activity come from the adapter of the click listener that started the
		// delete.
		WeShopCommentListView.showMessage(this.deleteRequest.deleteListener.adapter.listView, this.deleteRequest.deleteListener.adapter.activity, this.result.message);
	}
}
