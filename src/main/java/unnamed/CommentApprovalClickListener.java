package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Approves a comment and updates the bound row's count on success.
 */
final class CommentApprovalClickListener implements View.OnClickListener {

	final CommentListAdapter  adapter;
	final CommentItem         comment;
	final CommentViewHolder   holder;

	CommentApprovalClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is shown once the login check passes. Only the request's notifiers dismiss it.
		// The request runs on its own thread. Its results return through the UI handler.
		if (BitmapUtils.checkLogin(this.adapter.activity)) {
			WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
			new Thread(new CommentApprovalRequest(this)).start();
		}
	}
}
