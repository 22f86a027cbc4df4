package unnamed;

import android.view.View;

/** A tap on an order detail line opens the goods (the line's detail action). */
final class ProductClickListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderProduct product;

	ProductClickListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, product.detail, null);
	}
}
