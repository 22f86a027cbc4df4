/*
 * Reloads the comment list through reloadComments only when the result code is 222. The request
 * code and data are ignored, and any other result does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener
{
	private WeShopCommentListView commentListView;

	public CommentListResultListener(WeShopCommentListView pageView)
	{
		this.commentListView = pageView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 222)
		{
			commentListView.reloadComments(commentListView);
		}
	}
}
