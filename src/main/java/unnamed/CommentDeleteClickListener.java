/*
 * Holds the adapter, comment and row position that a delete needs, and on a tap hands them to
 * CommentDeleteRunnable.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment of the item page. */
final class CommentDeleteClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final CommentItem item;
	final int position;

	CommentDeleteClickListener(DetailCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		// The request runs on a new thread, so the tap does not wait on the network.
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
