/*
 * Closes the approval progress dialog on the UI handler when the approval request throws, with no
 * toast and no change to the count.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentApprovalDismissNotifier implements Runnable {

	private CommentApprovalRequest approvalRequest;

	CommentApprovalDismissNotifier(CommentApprovalRequest approvalRequest) {
		this.approvalRequest = approvalRequest;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.approvalRequest.approvalListener.adapter.listView).dismiss();
	}
}
