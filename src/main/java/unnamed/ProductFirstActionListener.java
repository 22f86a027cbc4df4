package unnamed;

import android.view.View;

/** The first button of an order detail line: runs the line's first action. */
final class ProductFirstActionListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderProduct product;

	ProductFirstActionListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) product.actions.get(0), null);
	}
}
