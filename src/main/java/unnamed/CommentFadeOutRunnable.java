package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Fades the deleted comment's row from opaque to transparent over 500 ms. The row is removed when
 * the fade ends (at once when the row is off screen).
 */
final class CommentFadeOutRunnable implements Runnable {

	final CommentListDeleteRunnable likeRequest;

	CommentFadeOutRunnable(CommentListDeleteRunnable likeRequest) {
		this.likeRequest = likeRequest;
	}

	@Override
	public final void run() { 
		AlphaAnimation a = new AlphaAnimation(1.0F, 0.0F);
		a.setDuration(500L);
		a.setAnimationListener(new CommentFadeOutListener(this));
		// getChildAt takes an index among visible rows, e.g. position 12 with first visible 10 is
		// child 2. A row no longer on screen gives null: the comment is then removed without a fade.
		View row = WeShopCommentListView.getListView(this.likeRequest.likeListener.adapter.listView).getChildAt(this.likeRequest.likeListener.position - WeShopCommentListView.getListView(this.likeRequest.likeListener.adapter.listView).getFirstVisiblePosition());
		if (row != null) row.startAnimation(a);
		else new CommentFadeOutListener(this).onAnimationEnd(a);
	}
}
