/*
 * Runs on the UI handler after a successful approval. It closes the progress dialog, raises the
 * comment's approval count by one in memory, rewrites that row's label and shows the server
 * message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentApprovalSuccessNotifier implements Runnable {

	private CommentApprovalRequest approvalRequest;
	private LoadResult             result;

	CommentApprovalSuccessNotifier(CommentApprovalRequest approvalRequest, LoadResult result) {
		this.approvalRequest = approvalRequest;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.approvalRequest.approvalListener.adapter.listView).dismiss();
		// The label is written through the holder captured at click time, e.g. a count of 4
		// becomes 5 and the text reads the label plus " 5".
		this.approvalRequest.approvalListener.comment.approvalCount++;
		this.approvalRequest.approvalListener.holder.approvalText.setText(this.approvalRequest.approvalListener.adapter.activity.getResources().getString(R.string.comment_approval_label) + " " + this.approvalRequest.approvalListener.comment.approvalCount);
		Toast.makeText(this.approvalRequest.approvalListener.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
