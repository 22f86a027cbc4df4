/*
 * Loads a list's next page when scrolling brings its last row into view, reading and updating the
 * paging state kept on the CListView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListView;

public final class CListViewScrollListener implements ScrollListener
{
	private CListView listView;
	
	public CListViewScrollListener(CListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
	{
		// Load the next page once the end of the list is reached
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastIndex(this.listView))
		{
			// Recording the first visible index makes one end position start only one load; e.g.
			// 20 rows with 5 shown from row 15 triggers once, not on every scroll event there.
			CListView.setLastIndex(this.listView, firstVisibleItem);
			if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView) && !CListView.isLoading(this.listView))
			{
				CListView.setLoading(this.listView, false);
				CListView.prepareLoad(this.listView);
				// Shows the loading footer.
				CListView.getFooter(this.listView).setVisibility(View.VISIBLE);
				// The page load runs on its own thread, off the UI thread.
				new Thread(CListView.getLoadTask(this.listView)).start();
			}
		}
	}
}
