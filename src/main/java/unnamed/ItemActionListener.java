package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a module page cell (image, grid cell, text-image row, gallery item) runs the item's
 * first action.
 */
public final class ItemActionListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context context;
	private ListItem item;

	public ItemActionListener(Context context, ListItem item) {
		this.context = context;
		this.item = item;
	}

	public final void onClick(View view) {
		run(context, item);
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		run(context, (ListItem) parent.getItemAtPosition(position));
	}

	static void run(Context context, ListItem item) {
		if (item.actions.size() > 0) {
			ActionLauncher.launch(context, (ActionItem) item.actions.get(0), null);
		}
	}
}
