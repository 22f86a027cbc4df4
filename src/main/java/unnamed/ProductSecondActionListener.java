package unnamed;

import android.view.View;

/** The second button of an order detail line: runs the line's second action. */
final class ProductSecondActionListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderProduct product;

	ProductSecondActionListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) product.actions.get(1), null);
	}
}
