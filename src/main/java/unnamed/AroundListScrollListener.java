/*
 * Reacts to scrolling in the shop list. While the list is moving, the search box loses its cursor
 * and, if empty, gets its hint and icon back. When the last item comes into view on a list longer
 * than the screen, the next page is fetched on a new thread, unless a fetch is running or the last
 * page is already loaded.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundListScrollListener implements ScrollListener
{
	private WeShopAroundView aroundView;

	public AroundListScrollListener(WeShopAroundView aroundView) 
	{
		this.aroundView = aroundView;
	}

	@Override
	public void onScroll(int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		ApiClient.debug("ZhuiDebug", "listener.getScrollState()" + aroundView.getScrollListener(aroundView).getScrollState());
		
		// While scrolling, an empty search box gets its hint and icon back.
		if (aroundView.getScrollListener(aroundView).getScrollState() > 0)
		{
			aroundView.getSearchInput(aroundView).setCursorVisible(false);

			if (aroundView.getSearchInput(aroundView).getText().toString().equals(""))
			{
				aroundView.getSearchInput(aroundView).setHint(R.string.weshop_around_shop_search);
				aroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
			}
		}

		// Load the next page once the end of the list is reached
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != aroundView.getLastVisibleItem(aroundView)))
		{
			// Example: with 20 items, 8 visible and the first visible at 12, 12 + 8 = 20 fires
			// once. Recording 12 stops repeat callbacks at that position from fetching again, and
			// a list that fits on screen never fires.
			aroundView.setLastVisibleItem(aroundView, firstVisibleItem);

			if ((aroundView.getPageIndex(aroundView) < aroundView.getPageCount(aroundView)) && (!aroundView.isLoading(aroundView)))
			{
				aroundView.setRefreshing(aroundView, false);
				aroundView.nextPage(aroundView);
				new Thread(aroundView.getFetchTask(aroundView)).start();
			}
		}
	}
}
