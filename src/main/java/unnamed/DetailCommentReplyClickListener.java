/*
 * Starts a reply to one comment of the item page. It prefills the comment input with an "@name:"
 * prefix and records whom and what the reply targets. CommentPostTask later sends these ids, but
 * only while the input still begins with that prefix.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class DetailCommentReplyClickListener implements View.OnClickListener {

	private DetailCommentAdapter adapter;
	private CommentItem item;
	private int position;

	DetailCommentReplyClickListener(DetailCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	

	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentInput(this.adapter.detailView).setBackgroundResource(R.drawable.skin_input_text_focus);
		WeShopDetailPageView.getCommentInput(this.adapter.detailView).requestFocus();
		// The prefix must be stored before the next line, which reads it back as the input's text.
		WeShopDetailPageView.setReplyPrefix(this.adapter.detailView, "@" + this.item.userName + ":");
		WeShopDetailPageView.getCommentInput(this.adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.detailView));
		// Cursor goes after "@" + name + ":"
		WeShopDetailPageView.getCommentInput(this.adapter.detailView).setSelection(this.item.userName.length() + 2);
		InputMethodManager imm = (InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.detailView), 0);
		// The reply ids are read from the adapter's list at this row's position.
		WeShopDetailPageView.setReplyTargetId(this.adapter.detailView, ((CommentItem)this.adapter.items.get(this.position)).targetId);
		WeShopDetailPageView.setReplyCommentId(this.adapter.detailView, ((CommentItem)this.adapter.items.get(this.position)).commentId);					
	}
	
}
