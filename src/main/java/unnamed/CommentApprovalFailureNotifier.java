/*
 * Runs on the UI handler after the approval request returns an unsuccessful status. It closes the
 * progress dialog and shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentApprovalFailureNotifier implements Runnable {

	private CommentApprovalRequest approvalRequest;
	private LoadResult             result;

	CommentApprovalFailureNotifier(CommentApprovalRequest approvalRequest, LoadResult result) {
		this.approvalRequest = approvalRequest;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.approvalRequest.approvalListener.adapter.listView).dismiss();
		// The approval count and the row label stay as they were.
		Toast.makeText(this.approvalRequest.approvalListener.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
