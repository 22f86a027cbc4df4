package unnamed;

import android.view.View;

/**
 * A tap on a grid cell runs the item's first action.
 */
final class ItemClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private ListItem item;

	ItemClickListener(ItemListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ItemActionListener.run(adapter.activity, item);
	}
}
