/*
 * Background runnable that loads one page of list items, 20 per page, for the list's current page
 * and stores the result on the list view. A failed status shows a toast, a successful non-empty
 * result updates paging and shows the data, and an empty success changes nothing further.
 */
package unnamed;

import cn.ralrotra.client3473680.view.MListView;

public final class ListLoader implements Runnable
{
	final MListView listView;
	
	public ListLoader(MListView listView) {
		this.listView=listView;
	}

	@Override
	public final void run()
	{
		try
		{
			MListView.setResult(listView, ApiClient.loadList(MListView.getActivity(listView), MListView.getListInfo(listView).actionParam, MListView.getCurrentPage(listView), 20));
			if (!MListView.getResult(listView).status.success)
			{
				MListView.getUiHandler(listView).post(new ListLoadToast(this));
			}
			else if (MListView.getResult(listView).items.size() > 0)
			{
				// Server paging replaces the local page counters, and the list is marked as on its
				// last page when current equals count, e.g. page 3 of 3.
				if (MListView.getResult(listView).paging != null)
				{
					MListView.setCurrentPage(listView, MListView.getResult(listView).paging.currentPage);
					MListView.setPageCount(listView, MListView.getResult(listView).paging.pageCount);
					if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView))
						MListView.getListView(listView).isLastPage = true;
					else
						MListView.getListView(listView).isLastPage = false;
				}
				MListView.showLoadedData(listView);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			// The error is reported as a toast posted to the UI handler.
			MListView.getUiHandler(listView).post(new ListErrorToast(this, e));
		}
	}
}
