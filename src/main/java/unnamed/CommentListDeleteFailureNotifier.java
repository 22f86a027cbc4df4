package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Shows the server message of a failed delete. The comment stays in the list.
 */
final class CommentListDeleteFailureNotifier implements Runnable {

	private CommentListDeleteRunnable likeRequest;
	private LoadResult         result;

	CommentListDeleteFailureNotifier(CommentListDeleteRunnable likeRequest, LoadResult result) {
		this.likeRequest = likeRequest;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.likeRequest.likeListener.adapter.listView, this.likeRequest.likeListener.adapter.activity, this.result.message);
	}
}
