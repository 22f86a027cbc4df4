/*
 * Finishes a comment deletion once its fade-out ends. The item is dropped from the adapter's list
 * and the list is redrawn. When no comments remain, the empty-state layout is shown in place of
 * the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class CommentRemoveAnimationListener implements Animation.AnimationListener {
	
	private CommentRemoveAnimationRunnable parent;
	
	CommentRemoveAnimationListener(CommentRemoveAnimationRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal waits for the animation's end, so the row fades out before the remaining rows
		// shift up.
		this.parent.parent.click.adapter.items.remove(this.parent.parent.click.item);
		WeShopDetailPageView.getCommentAdapter(this.parent.parent.click.adapter.detailView).notifyDataSetChanged();
		
		// For example, deleting the last comment leaves size 0, which hides the comment layout and
		// shows the "no comment" text.
		if (this.parent.parent.click.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentLayout(this.parent.parent.click.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(this.parent.parent.click.adapter.detailView).setVisibility(View.VISIBLE);			
			WeShopDetailPageView.getEmptyTextView(this.parent.parent.click.adapter.detailView).setText(R.string.msg_detail_nocomment);
		}
	}	
}
