package unnamed;

/**
 * Told where a list screen's list is scrolled (to load the next page at its end).
 */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
