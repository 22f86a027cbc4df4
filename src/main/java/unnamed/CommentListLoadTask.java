/*
 * Toggles the comment list between all comments and the user's own, fetching page 1 with 20 per
 * page off the UI thread. The self-only flag picks the URL, either the base or the base plus
 * "&self=1", stores it in the page info, and is flipped after the fetch. On success the task
 * stores the paging and marks the last page. If comments came back, it posts a list refill and
 * then the success task; an empty page restores the base URL and posts the failure task and an
 * empty-data toast. A failed status or exception posts only the failure task.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListLoadTask implements Runnable
{
	final WeShopCommentListView commentListView;

	public CommentListLoadTask(WeShopCommentListView pageView) 
	{
		this.commentListView = pageView;
	}

	@Override
	public final void run()
	{
		try
		{
			final CommentPage page;
			
			// Toggle between all comments and only the user's own comments
			if (commentListView.isSelfOnly(commentListView)) 
			{
				// The flag flips only after the fetch returns, so a thrown fetch leaves the flag
				// unchanged while the stored URL has already changed.
				commentListView.getPageInfo(commentListView).url = commentListView.getBaseUrl(commentListView);
				page = ApiClient.fetchComments(commentListView.getActivity(commentListView), commentListView.getPageInfo(commentListView).url, 1, 20);
				commentListView.setSelfOnly(commentListView, false);
			}
			else 
			{
				commentListView.getPageInfo(commentListView).url = (commentListView.getBaseUrl(commentListView) + "&self=1");
				page = ApiClient.fetchComments(commentListView.getActivity(commentListView), commentListView.getPageInfo(commentListView).url, 1, 20);
				commentListView.setSelfOnly(commentListView, true);
			}

			if (page.status.success) 
			{
				commentListView.setPage(commentListView, page.paging.page);
				commentListView.setPageCount(commentListView, page.paging.pageCount);

				// lastPage marks the last page: page 3 of 3 sets it true, page 1 of 3 sets it
				// false.
				if (commentListView.getPage(commentListView) == commentListView.getPageCount(commentListView))
				{
					commentListView.getListView(commentListView).isLastPage = true;
				}
				else
				{
					commentListView.getListView(commentListView).isLastPage = false;
				}

				if (page.items.size() > 0) 
				{	 
					// The list backs the adapter, so it is refilled on the UI handler.
					commentListView.getUiHandler(commentListView).post(new Runnable()
					{
						public void run()
						{
							commentListView.getComments(commentListView).clear();

							for (CommentItem item : (ArrayList<CommentItem>) page.items)
							{
								commentListView.getComments(commentListView).add(item);
							}
						}
					});

					// With no adapter yet, the failure task runs instead and only dismisses the
					// dialog, though the list is still refilled.
					if (commentListView.getCommentAdapter(commentListView) != null)
					{
						commentListView.getUiHandler(commentListView).post(new CommentListLoadSuccessTask(this));
					}
					else
					{
						commentListView.getUiHandler(commentListView).post(new CommentListLoadFailureTask(this));
					}
				}
				else
				{
					// An empty page points the URL back at all comments, but the self-only flag
					// stays flipped.
					commentListView.getPageInfo(commentListView).url = commentListView.getBaseUrl(commentListView);
					commentListView.getUiHandler(commentListView).post(new CommentListLoadFailureTask(this));
		
					// The toast is made on the UI handler.
					commentListView.getUiHandler(commentListView).post(new Runnable()
					{
						public void run()
						{
							Toast.makeText(commentListView.getActivity(commentListView), commentListView.getActivity(commentListView).getResources().getString(R.string.page_data_empty), Toast.LENGTH_SHORT).show();
						}
					});
				}

			}
			else
			{
				commentListView.getUiHandler(commentListView).post(new CommentListLoadFailureTask(this));
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			commentListView.getUiHandler(commentListView).post(new CommentListLoadFailureTask(this));
		}
	}

}
