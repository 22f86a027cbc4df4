package unnamed;

import android.widget.TextView;

/** Views of an order detail charges row. */
final class OrderSummaryViewHolder {
	TextView productPrice;
	TextView tax;
	TextView shipping;
	TextView totalPrice;
	TextView price;

	OrderSummaryViewHolder(OrderDetailAdapter adapter) {
	}
}
