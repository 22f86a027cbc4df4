package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.MListView;

/**
 * Row click handler that launches the bound item's action from the list's activity, passing null
 * as the third launch argument.
 */
final class ListItemClickListener implements View.OnClickListener {
	private ListAdapter adapter;
	private ListItemInfo item;

	ListItemClickListener(ListAdapter adapter, ListItemInfo item) {
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public final void onClick(View container)
	{
		ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action, null);
	}

}
