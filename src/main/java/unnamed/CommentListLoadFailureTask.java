package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Runs on the UI handler after a load throws or brings no comments to show; it only dismisses the
 * progress dialog.
 */
final class CommentListLoadFailureTask implements Runnable
{
	private CommentListLoadTask loadTask;

	CommentListLoadFailureTask(CommentListLoadTask loadTask)
	{
		this.loadTask = loadTask;
	}

	@Override
	public final void run() 
	{
		loadTask.commentListView.getProgressDialog(loadTask.commentListView).dismiss();
	}
}
