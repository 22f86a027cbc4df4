/*
 * Finishes a comment deletion once the row's fade-out animation ends. It removes the comment from
 * the view's shared comment list and tells the adapter to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener { 

	private CommentFadeOutRunnable fadeRunnable;

	CommentFadeOutListener(CommentFadeOutRunnable fadeRunnable) {
		this.fadeRunnable = fadeRunnable;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal goes by the comment object rather than its position, so shifted positions cannot
		// remove the wrong comment.
		WeShopCommentListView.getComments(this.fadeRunnable.deleteRequest.deleteListener.adapter.listView).remove(this.fadeRunnable.deleteRequest.deleteListener.comment);
		WeShopCommentListView.getCommentAdapter(this.fadeRunnable.deleteRequest.deleteListener.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
