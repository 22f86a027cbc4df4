package unnamed;

/**
 * Told where a list has scrolled (through the list's OrderPageData).
 */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
