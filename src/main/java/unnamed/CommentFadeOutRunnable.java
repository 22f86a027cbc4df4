package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Fades the deleted comment's row from opaque to transparent over 500 ms. The row is removed when
 * the fade ends (at once when the row is off screen).
 */
final class CommentFadeOutRunnable implements Runnable {

	final CommentListDeleteRunnable deleteRequest;

	CommentFadeOutRunnable(CommentListDeleteRunnable deleteRequest) {
		this.deleteRequest = deleteRequest;
	}

	@Override
	public final void run() { 
		AlphaAnimation a = new AlphaAnimation(1.0F, 0.0F);
		a.setDuration(500L);
		a.setAnimationListener(new CommentFadeOutListener(this));
		// getChildAt takes an index among visible rows, e.g. position 12 with first visible 10 is
		// child 2. A row no longer on screen gives null: the comment is then removed without a fade.
		View row = WeShopCommentListView.getListView(this.deleteRequest.deleteListener.adapter.listView).getChildAt(this.deleteRequest.deleteListener.position - WeShopCommentListView.getListView(this.deleteRequest.deleteListener.adapter.listView).getFirstVisiblePosition());
		if (row != null) row.startAnimation(a);
		else new CommentFadeOutListener(this).onAnimationEnd(a);
	}
}
