/*
 * Applies the result stored by the fetch task. On success it copies the paging, creates the
 * adapter over the view's shop list on first use and attaches it, or else notifies the existing
 * adapter. It then shows the result's banners and clears loading. On failure it steps the page
 * index back, clears loading and shows the status message.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopAroundView;

public final class AroundListUpdateTask implements Runnable
{
	private WeShopAroundView aroundView;

	public AroundListUpdateTask(WeShopAroundView pageView)
	{
		this.aroundView = pageView;
	}

	@Override
	public void run()
	{
		ApiClient.debug("ZhuiDebug", "aroundShops.size()=" + aroundView.getShops(aroundView).size());

		if (aroundView.getShopResult(aroundView).status.success)
		{
			// Paging is optional here; without it, the page index and count keep their values.
			if (aroundView.getShopResult(aroundView).paging != null)
			{				
				aroundView.setPageIndex(aroundView, aroundView.getShopResult(aroundView).paging.pageIndex);
				aroundView.setPageCount(aroundView, aroundView.getShopResult(aroundView).paging.pageCount);
			}

			// The adapter is built once around the shared shop list, so later pages need only a
			// notify.
			if (aroundView.getShopAdapter(aroundView) == null)
			{
				aroundView.setShopAdapter(aroundView, new AroundShopAdapter(aroundView, aroundView.getActivity(aroundView), aroundView.getScrollListener(aroundView), aroundView.getShops(aroundView), aroundView.getShopListView(aroundView)));
				aroundView.getShopListView(aroundView).setAdapter(aroundView.getShopAdapter(aroundView));
			}
			else
			{
				aroundView.getShopAdapter(aroundView).notifyDataSetChanged();
			}

			aroundView.getActivity(aroundView).showBanners(aroundView.getShopResult(aroundView).banners);
			aroundView.setLoading(aroundView, false);
		}
		else
		{
			// On failure the page is not counted as loaded and loading is cleared, so the next
			// scroll to the end asks for the same page again.
			aroundView.setPageIndex(aroundView, aroundView.getPageIndex(aroundView) - 1);
			aroundView.setLoading(aroundView, false);
			aroundView.showMessage(aroundView, aroundView.getActivity(aroundView), aroundView.getShopResult(aroundView).status.message);					
		}
	}
}
