/*
 * Opens the commenter's page when the avatar is tapped, launching action type 200009 with the user
 * id as a parameter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class CommentUserClickListener implements View.OnClickListener {
	private DetailCommentAdapter adapter;
	private CommentItem item;	
	CommentUserClickListener(DetailCommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;		
	}

	@Override
	public final void onClick(View v) {
		// Ids of zero or below launch nothing; for example, id 42 sends "&hpUid=42".
		if (this.item.userId > 0) {
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200009;
			actionItem.actionParam = "&hpUid=" + this.item.userId;
			
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.detailView), actionItem, null);
		}
	}	
}
