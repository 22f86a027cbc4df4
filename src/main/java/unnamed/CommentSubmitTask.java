package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Publishes the typed comment in the background and posts the outcome to the UI handler.
 */
public final class CommentSubmitTask implements Runnable
{

	final WeShopCommentListView commentListView;

	public CommentSubmitTask(WeShopCommentListView pageView)
	{
		this.commentListView = pageView;
	}

	@Override
	public final void run()
	{
		try 
		{
			// The stored url must carry pid and cid as its second and third '&' parameters. For
			// example, "x?k=v&p=5&c=9" gives pid 5 and cid 9. Any other shape throws, and the
			// exception's message is shown.
			String[] params = commentListView.getPageInfo(commentListView).url.split("&");

			long pid = Long.parseLong(params[1].split("=")[1]);
			long cid = Long.parseLong(params[2].split("=")[1]);

			// Drop the reply target once its prefix is no longer in the input
			if ((commentListView.getReplyPrefix(commentListView) == null) || (commentListView.getCommentInput(commentListView).getText().toString().indexOf(commentListView.getReplyPrefix(commentListView)) == -1))
			{
				commentListView.setReplyId(commentListView, 0L);
				commentListView.setReplyUserId(commentListView, 0L);
			}

			PublishResult result = ApiClient.publishComment(commentListView.getActivity(commentListView), pid, commentListView.getCommentInput(commentListView).getText().toString(), commentListView.getReplyId(commentListView), commentListView.getReplyUserId(commentListView), cid, "", "");

			if (result.status.success) 
			{
				commentListView.getUiHandler(commentListView).post(new CommentSubmitSuccessTask(this, result));
			}
			else
			{
				commentListView.getUiHandler(commentListView).post(new CommentSubmitFailureTask(this, result));
			}
		} 
		catch (final Exception e) 
		{
			e.printStackTrace();
			commentListView.getUiHandler(commentListView).post(new Runnable()
			{
				public void run()
				{
					commentListView.showMessage(commentListView, commentListView.getActivity(commentListView), e.getMessage());
				}
			});
		}
	}
	
}
