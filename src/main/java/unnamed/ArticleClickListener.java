package unnamed;

import android.view.View;

/**
 * A tap on an article row runs the article's first action.
 */
final class ArticleClickListener implements View.OnClickListener {
	private ArticleListAdapter adapter;
	private ListItem item;

	ArticleClickListener(ArticleListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ItemActionListener.run(adapter.context, item);
	}
}
