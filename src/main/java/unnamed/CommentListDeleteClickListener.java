package unnamed;

import android.view.View;

/**
 * The delete control of one's own comment: deletes it on a worker thread (CommentListDeleteRunnable).
 */
final class CommentListDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentListDeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View v) {
		new Thread(new CommentListDeleteRunnable(this)).start();
	}
}
