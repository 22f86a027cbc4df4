package unnamed;

import cn.ralrotra.client3473680.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops for the current category and keyword and appends them to the shared
 * list.
 */
public final class AroundShopFetchTask implements Runnable
{
	private WeShopAroundView aroundView;

	public AroundShopFetchTask(WeShopAroundView pageView)
	{
		this.aroundView = pageView;
	}

	@Override
	public void run()
	{
		// Set before the request so the scroll listener won't start a parallel fetch; the update
		// task clears it on success.
		aroundView.setLoading(aroundView, true);
		
		try 
		{
			if (aroundView.getCategory(aroundView) != null)
			{
				String url = aroundView.getPageInfo(aroundView).url;
				aroundView.setShopResult(aroundView, ApiClient.fetchShops(aroundView.getActivity(aroundView), aroundView.getCategory(aroundView).id, aroundView.getKeyword(aroundView), aroundView.getPageIndex(aroundView), 10));
			}
			else
			{
				String url = aroundView.getPageInfo(aroundView).url;
				// With no category selected, id 0 is sent.
				aroundView.setShopResult(aroundView, ApiClient.fetchShops(aroundView.getActivity(aroundView), 0, aroundView.getKeyword(aroundView), aroundView.getPageIndex(aroundView), 10));
			}

			if (aroundView.getShopResult(aroundView).status.success)
			{
				aroundView.setPageIndex(aroundView, aroundView.getShopResult(aroundView).paging.pageIndex);
				aroundView.setPageCount(aroundView, aroundView.getShopResult(aroundView).paging.pageCount);

				if (aroundView.getShopResult(aroundView) != null)
				{
					if (aroundView.getShopResult(aroundView).shops.size() > 0)
					{
						for (int i = 0; i < aroundView.getShopResult(aroundView).shops.size(); ++i)
						{
							// Appends and never replaces: callers clear the list and reset to page
							// 1 before a new search.
							aroundView.getShops(aroundView).add(aroundView.getShopResult(aroundView).shops.get(i));
						}
					}
				}
			}
			
			// Called on failure too, so the update task can show the status message.
			aroundView.updateShopList(aroundView);
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}
	}
}
