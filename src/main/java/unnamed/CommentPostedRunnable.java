/*
 * Runs on the UI thread after CommentPostTask posts it for a successful post. The input is
 * emptied, the keyboard hidden and focus dropped, so the next tap starts a fresh comment. The
 * detail's recent list is either created or grown in place. The comment adapter shares that list,
 * so notifyDataSetChanged is enough to redraw it.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Resets the comment input, then puts result.item at the head of the detail's recent
 * comments, keeping at most three, and finally selects tab 0.
 */
final class CommentPostedRunnable implements Runnable {

	private CommentPostTask detailHolder;
	private PublishResult    result;

	CommentPostedRunnable(CommentPostTask detailHolder, PublishResult result) {
		this.detailHolder = detailHolder;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(this.detailHolder.owner.detailView).setText("");
		InputMethodManager imm = WeShopDetailPageView.getInputMethodManager(this.detailHolder.owner.detailView);
		imm.hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.detailHolder.owner.detailView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(this.detailHolder.owner.detailView).setBackgroundResource(R.drawable.weshop_round_white);
		WeShopDetailPageView.getCommentInput(this.detailHolder.owner.detailView).clearFocus();
		// A null or empty list has no adapter bound to it yet, so a new list is created, the
		// hidden list view is shown (0 is View.VISIBLE) and a new adapter is bound to it.
		if ((WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent == null) || (WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.size() <= 0)) {
			WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent = new ArrayList();
			WeShopDetailPageView.getCommentListView(this.detailHolder.owner.detailView).setVisibility(0);
			WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.add(this.result.item);
			// The adapter must be stored on the detail view before the next line reads it back
			// through getCommentAdapter.
			WeShopDetailPageView.setCommentAdapter(this.detailHolder.owner.detailView, new DetailCommentAdapter(this.detailHolder.owner.detailView, WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent));
			WeShopDetailPageView.getCommentListView(this.detailHolder.owner.detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.detailHolder.owner.detailView));
		} 
		else {
			// keep at most three recent entries: drop the third before inserting the new one
			if ((WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.size() <= 0) || (WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.size() > 2)) {
				// With three entries, removing index 2 leaves two, and inserting at the head
				// brings the count back to three, for example [a, b, c] becomes [new, a, b].
				WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.remove(2);
				WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.add(0, this.result.item);
				WeShopDetailPageView.getCommentAdapter(this.detailHolder.owner.detailView).notifyDataSetChanged();
			} 
			else {
				// One or two entries get the new item at the head without removal, so [a] becomes
				// [new, a].
				WeShopDetailPageView.getDetail(this.detailHolder.owner.detailView).commentInfo.recent.add(0, this.result.item);
				WeShopDetailPageView.getCommentAdapter(this.detailHolder.owner.detailView).notifyDataSetChanged();
			}
		}
		// Tab 0 is selected last, after the list is up to date.
		this.detailHolder.owner.detailView.setTab(0);
	}
}
