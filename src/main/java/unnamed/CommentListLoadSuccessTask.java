/*
 * Runs on the UI handler after the load task has comments to show. It dismisses the progress
 * dialog, picks the filter button image from the self-only flag's new value, which the load task
 * flips before posting, and notifies the comment adapter.
 */
package unnamed;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentListLoadSuccessTask implements Runnable
{
	private CommentListLoadTask loadTask;

	CommentListLoadSuccessTask(CommentListLoadTask loadTask)
	{
		this.loadTask = loadTask;
	}

	@Override
	public final void run()
	{
		loadTask.commentListView.getProgressDialog(loadTask.commentListView).dismiss();

		if (loadTask.commentListView.isSelfOnly(loadTask.commentListView)) 
		{
			loadTask.commentListView.getFilterButton(loadTask.commentListView).setImageDrawable(loadTask.commentListView.getActivity(loadTask.commentListView).getResources().getDrawable(R.drawable.weshop_show_all_replies));
		}
		else
		{
			loadTask.commentListView.getFilterButton(loadTask.commentListView).setImageDrawable(loadTask.commentListView.getActivity(loadTask.commentListView).getResources().getDrawable(R.drawable.weshop_show_only_my_replies));
		}

		// The load task posts the list refill before this task on the same handler, so the adapter
		// is notified after the new comments are in place.
		loadTask.commentListView.getCommentAdapter(loadTask.commentListView).notifyDataSetChanged();
	}
}
