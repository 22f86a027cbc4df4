/*
 * Applies a finished load result to the grid. On a refresh it first empties the held items and
 * page entries. It then shows or appends the result's actions and adds the result's items, or else
 * its entries. On page one it binds a new adapter, and on later pages it updates the current one.
 * Finally it clears the loading flag, hands the result to the activity and dismisses the progress
 * dialog.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListGridView;

import java.util.ArrayList;

public final class GridListRefresher implements Runnable
{
	private CListGridView gridView;
	
	public GridListRefresher(CListGridView gridView)
	{
		this.gridView = gridView;
	}

	@Override
	public final void run()
	{
		if (CListGridView.isRefreshing(this.gridView))
		{
			CListGridView.getItems(this.gridView).clear();
			CListGridView.getPages(this.gridView).clear();
		}
		// Actions are appended when something is already listed and shown fresh only when both
		// lists are empty, which is always the case right after a refresh.
		if ((CListGridView.getItems(this.gridView).size() > 0) || (CListGridView.getPages(this.gridView).size() > 0))
		{
			CListGridView.appendActions(this.gridView, CListGridView.getLoadResult(this.gridView).actions);
		}
		else
		{
			this.gridView.showActions(CListGridView.getLoadResult(this.gridView).actions);
		}
		// Items take precedence: entries are used only when the result has no items, so a result
		// holding both lists only its items.
		if (CListGridView.getLoadResult(this.gridView).items.size() > 0)
		{
			for (ListItem item : (ArrayList<ListItem>) CListGridView.getLoadResult(this.gridView).items)
			{
				CListGridView.getItems(this.gridView).add(item);
			}		
			// Later pages reuse the current adapter, the first page gets a new one
			if(CListGridView.getPage(this.gridView) > 1)
			{
				try
				{
					// If the cast or the update throws, the exception is caught and the grid keeps
					// its adapter as it was.
					ItemListAdapter adapter = (ItemListAdapter)CListGridView.getGridView(this.gridView).getAdapter();					
				    adapter.items = CListGridView.getItems(this.gridView);
				    adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					
				}
			}
			else
			{
				CListGridView.getGridView(this.gridView).setAdapter(new ItemListAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		}
		else if (CListGridView.getLoadResult(this.gridView).entries.size() > 0)
		{
			for (PageEntry item : (ArrayList<PageEntry>) CListGridView.getLoadResult(this.gridView).entries)
			{
				CListGridView.getPages(this.gridView).add(item);
			}		
			if(CListGridView.getPage(this.gridView) > 1)
			{
				try
				{
					PageEntryGridAdapter adapter = (PageEntryGridAdapter)CListGridView.getGridView(this.gridView).getAdapter();					
				    adapter.items = CListGridView.getPages(this.gridView);
				    adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					
				}
			}
			else
			{
				CListGridView.getGridView(this.gridView).setAdapter(new PageEntryGridAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		}
		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).onLoaded(CListGridView.getLoadResult(this.gridView));
		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
}
