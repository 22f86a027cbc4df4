/*
 * Opens the commenter's page when the avatar is tapped, by launching an action of type 200009 with
 * the user id as hpUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

final class CommentAuthorClickListener implements View.OnClickListener {

	private CommentListAdapter adapter;
	private CommentItem        comment;

	CommentAuthorClickListener(CommentListAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// The tap is ignored for user ids of zero or less and when the list is in mode 222.
		if ((comment.userId > 0L) && (WeShopCommentListView.getAction(this.adapter.listView).type != 222)) {
			ActionItem a = new ActionItem();
			a.type = 200009;
			a.actionParam = ("&hpUid=" + this.comment.userId);
			ActionLauncher.launch(this.adapter.activity, a, null);
		}
	}
}
