package unnamed;

import android.widget.AbsListView;

/**
 * The scroll state of a paged list, kept for its adapter (a BaseListAdapter) while the list
 * scrolls; its ScrollListener, if any, is told each scroll.
 */
public class ListScrollState implements AbsListView.OnScrollListener {
	private int scrollState;
	private ScrollListener listener;

	public ListScrollState() {
	}

	public ListScrollState(ScrollListener listener) {
		this.listener = listener;
	}

	public int getScrollState() {
		return this.scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (this.listener != null) {
			this.listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
