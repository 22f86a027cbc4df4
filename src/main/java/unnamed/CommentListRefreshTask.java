/*
 * Runnable that only calls the view's loadComments.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

public final class CommentListRefreshTask implements Runnable
{
	private WeShopCommentListView commentListView;

	public CommentListRefreshTask(WeShopCommentListView pageView) 
	{
		this.commentListView = pageView;
	}

	@Override
	public final void run()
	{		
		commentListView.loadComments(commentListView);
	}
}
