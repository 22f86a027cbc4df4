/*
 * Holds the views of one order detail product row, so a reused row is bound again without looking
 * its views up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of an order detail product line. */
final class OrderProductViewHolder {
	ImageView image;
	TextView shopNickName;
	TextView name;
	TextView description;
	TextView price;
	TextView quantity;
	TextView firstAction;
	TextView secondAction;

	OrderProductViewHolder(OrderDetailAdapter adapter) {
	}
}
