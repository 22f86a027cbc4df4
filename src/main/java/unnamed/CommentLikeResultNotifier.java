package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Shows the server message of a failed delete. The comment stays in the list.
 */
final class CommentLikeResultNotifier implements Runnable {

	private CommentLikeRequest likeRequest;
	private LoadResult         result;

	CommentLikeResultNotifier(CommentLikeRequest likeRequest, LoadResult result) {
		this.likeRequest = likeRequest;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.likeRequest.likeListener.adapter.listView, this.likeRequest.likeListener.adapter.activity, this.result.message);
	}
}
