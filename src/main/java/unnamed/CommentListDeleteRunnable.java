/*
 * Deletes one comment of the list on a worker thread, started by the delete click listener. It
 * then hands the outcome to the UI thread: a message on failure, or the comment's fade-out on
 * success.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentListDeleteRunnable implements Runnable {

	final CommentListDeleteClickListener deleteListener;

	CommentListDeleteRunnable(CommentListDeleteClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public final void run() {
		// An exception from the request or from posting is only printed, so the user sees no
		// message and the row stays.
		try {
			LoadResult r = ApiClient.deleteComment(this.deleteListener.adapter.activity, this.deleteListener.comment.commentId);
			if (!r.success) {
				WeShopCommentListView.getUiHandler(this.deleteListener.adapter.listView).post(new CommentListDeleteFailureNotifier(this, r));
			} 
			else {
				WeShopCommentListView.getUiHandler(this.deleteListener.adapter.listView).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
