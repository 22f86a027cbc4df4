/*
 * Fades the deleted comment's row from opaque to transparent over 500 ms, with a listener that
 * removes the item once the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class CommentRemoveAnimationRunnable implements Runnable {

	final CommentDeleteRunnable parent;
	
	CommentRemoveAnimationRunnable(CommentDeleteRunnable parent) {
		this.parent = parent;
	}
	
    @Override
    public final void run() {
    	AlphaAnimation animation = new AlphaAnimation(1F, 0F);
    	animation.setDuration(500);
    	animation.setAnimationListener(new CommentRemoveAnimationListener(this));
    	// getChildAt takes an index among the visible rows, so the adapter position is offset by
    	// the first visible position; for example, position 7 with row 5 at the top gives child 2.
    	WeShopDetailPageView.getCommentListView(this.parent.click.adapter.detailView).getChildAt(this.parent.click.position - WeShopDetailPageView.getCommentListView(this.parent.click.adapter.detailView).getFirstVisiblePosition()).startAnimation(animation);											
    }
}
