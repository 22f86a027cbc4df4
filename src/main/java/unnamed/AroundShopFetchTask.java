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
		// task clears it, or the exception path below.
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

				// The list backs the adapter, so this page's shops are appended on the UI thread,
				// before the update task notifies the adapter.
				final AroundShopResult result = aroundView.getShopResult(aroundView);
				aroundView.getActivity(aroundView).handler.post(new Runnable()
				{
					public void run()
					{
						if (result != null)
						{
							if (result.shops.size() > 0)
							{
								for (int i = 0; i < result.shops.size(); ++i)
								{
									// Appends and never replaces: callers clear the list and reset to
									// page 1 before a new search.
									aroundView.getShops(aroundView).add(result.shops.get(i));
								}
							}
						}
					}
				});
			}
			
			// Called on failure too, so the update task can show the status message.
			aroundView.updateShopList(aroundView);
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
			// The update task never runs, so the page is given back and loading cleared here, and
			// the error is shown on the UI thread.
			aroundView.setPageIndex(aroundView, aroundView.getPageIndex(aroundView) - 1);
			aroundView.setLoading(aroundView, false);
			final String message = exception.getMessage();
			aroundView.getActivity(aroundView).handler.post(new Runnable()
			{
				public void run()
				{
					aroundView.showMessage(aroundView, aroundView.getActivity(aroundView), message);
				}
			});
		}
	}
}
