/*
 * Sends one approval for the clicked comment off the UI thread and hands the outcome to the UI
 * handler. A successful status posts the success notifier, an unsuccessful one the failure
 * notifier, and an exception the dismiss notifier, so each path closes the dialog opened by the
 * click.
 */
package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentApprovalRequest implements Runnable {

	final CommentApprovalClickListener approvalListener;

	CommentApprovalRequest(CommentApprovalClickListener approvalListener) {
		this.approvalListener = approvalListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = approvalListener.adapter.activity;
			long commentId = approvalListener.comment.commentId;
			String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlHelper.extension + "?commentId=" + commentId + UrlHelper.getCommonParams(activity);
			// Only the StatusInfo object of the response is read, and its success flag picks the
			// notifier below.
			LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));

			if (result.success)
				WeShopCommentListView.getUiHandler(approvalListener.adapter.listView).post(new CommentApprovalSuccessNotifier(this, result));
			else {
				WeShopCommentListView.getUiHandler(approvalListener.adapter.listView).post(new CommentApprovalFailureNotifier(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(approvalListener.adapter.listView).post(new CommentApprovalDismissNotifier(this));
		}
	}
}
