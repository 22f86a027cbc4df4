/*
 * Runnable that only calls the view's loadComments, doing the same as the refresh task.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

public final class CommentListReloadTask implements Runnable
{
	private WeShopCommentListView commentListView;

	public CommentListReloadTask(WeShopCommentListView pageView) 
	{
		this.commentListView = pageView;
	}

	@Override
	public final void run() 
	{
		commentListView.loadComments(commentListView);
	}
}
