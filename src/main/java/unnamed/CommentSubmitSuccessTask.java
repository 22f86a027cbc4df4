/*
 * Runs on the UI handler after a comment is published. It hides the keyboard, empties and
 * unfocuses the input and resets its background, then puts the returned comment in the list and
 * notifies the adapter, which must already exist.
 */
package unnamed;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable
{
	private PublishResult result;
	private CommentSubmitTask submitTask;

	CommentSubmitSuccessTask(CommentSubmitTask submitTask,
			PublishResult result) 
	{
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run()
	{
		submitTask.commentListView.getInputManager(submitTask.commentListView).hideSoftInputFromWindow(submitTask.commentListView.getCommentInput(submitTask.commentListView).getWindowToken(), 0);

		submitTask.commentListView.getCommentInput(submitTask.commentListView).setText("");
		submitTask.commentListView.getCommentInput(submitTask.commentListView).setBackgroundResource(R.drawable.weshop_round_white);
		submitTask.commentListView.getCommentInput(submitTask.commentListView).clearFocus();

		// Index 0 puts the new comment first, ahead of the loaded page.
		submitTask.commentListView.getComments(submitTask.commentListView).add(0, result.item);
		submitTask.commentListView.getCommentAdapter(submitTask.commentListView).notifyDataSetChanged();
		
	}
}
