/*
 * Runs on the UI handler after a comment is rejected and shows the result's status message through
 * the view's showMessage on its activity. The comment input is left untouched.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentSubmitFailureTask implements Runnable {
	private PublishResult result;
	private CommentSubmitTask submitTask;

	CommentSubmitFailureTask(CommentSubmitTask submitTask, PublishResult result)
	{
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run()
	{
		submitTask.commentListView.showMessage(submitTask.commentListView, submitTask.commentListView.getActivity(submitTask.commentListView), result.status.message);
	}
}
