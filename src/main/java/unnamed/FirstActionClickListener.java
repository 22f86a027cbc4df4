package unnamed;

import android.view.View;

/** The first button of an order in my orders: runs its first action. */
final class FirstActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;

	FirstActionClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) group.actions.get(0), null);
	}
}
