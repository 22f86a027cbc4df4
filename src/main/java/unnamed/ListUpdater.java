package unnamed;

import cn.ralrotra.client3473680.view.MListView;

/**
 * Applies the list's latest result to its items and adapter: pages after the first are appended,
 * while page 1 replaces the items.
 */
public final class ListUpdater implements Runnable
{
	private MListView listView;

	public ListUpdater(MListView listView) {
		this.listView=listView;
	}

	@Override
	public final void  run() {
		if (MListView.getCurrentPage(listView) > 1)
		{
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		}
		else
		{
			MListView.setItems(listView, MListView.getResult(listView).items);
		}
		// The first update creates the adapter and attaches it; later updates hand it the current
		// items and notify it so the rows rebind.
		if (MListView.getListAdapter(listView) == null)
		{
			MListView.setListAdapter(listView, new ListAdapter(listView, MListView.getActivity(listView), MListView.getPageData(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getListAdapter(listView));
		}
		else
		{
			MListView.getListAdapter(listView).items = MListView.getItems(listView);
			MListView.getListAdapter(listView).notifyDataSetChanged();
		}
	}

}
