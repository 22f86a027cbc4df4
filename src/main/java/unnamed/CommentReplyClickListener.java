/*
 * Starts a reply to a comment. It highlights and focuses the comment input, fills it with an
 * @name: prefix, opens the soft keyboard and stores the reply target on the list view for the
 * later send.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {

	private CommentListAdapter adapter;
	private CommentItem        comment;
	private int                position;

	CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(R.drawable.skin_input_text_focus);
		WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
		// The prefix is stored as well as shown, e.g. the user name "abc" gives "@abc:" of length
		// 5, so the cursor goes to 3 + 2 = 5.
		WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.userName + ":");
		WeShopCommentListView.getCommentInput(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
		// place the cursor right after "@name:"
		WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(this.comment.userName.length() + 2);
		InputMethodManager imm = (InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
		// The reply id and target user id come from the adapter list at the captured position,
		// e.g. position 3 gives the fourth comment's commentId and targetId.
		WeShopCommentListView.setReplyId(this.adapter.listView, ((CommentItem) this.adapter.comments.get(this.position)).commentId);
		WeShopCommentListView.setReplyUserId(this.adapter.listView, ((CommentItem) this.adapter.comments.get(this.position)).targetId);
	}
}
