package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Deletes the comment in the background. Failure posts the server message, and success posts the
 * row fade-out. Exceptions are only printed.
 */
final class CommentListDeleteRunnable implements Runnable {

	final CommentListDeleteClickListener likeListener;

	CommentListDeleteRunnable(CommentListDeleteClickListener likeListener) {
		this.likeListener = likeListener;
	}

	@Override
	public final void run() {
		try {
			LoadResult r = ApiClient.deleteComment(this.likeListener.adapter.activity, this.likeListener.comment.commentId);
			if (!r.success) {
				WeShopCommentListView.getUiHandler(this.likeListener.adapter.listView).post(new CommentListDeleteFailureNotifier(this, r));
			} 
			else {
				WeShopCommentListView.getUiHandler(this.likeListener.adapter.listView).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
