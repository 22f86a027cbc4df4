package unnamed;

import android.view.View;

/** A tap on an order in my orders opens its detail (action 233 with the order's query). */
final class OrderItemClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 233;
		item.actionParam = group.query;
		ActionLauncher.openActionWithMode(adapter.activity, item, "1", null, null);
	}
}
