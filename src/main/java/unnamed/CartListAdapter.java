/*
 * Flattens the cart's shop groups into one row list and binds each row to a shared item layout. A
 * group shows the head part and a CartItem shows the goods part. The constructor builds the rows
 * once, and getView picks the branch by the row's type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopCartView;

/** The cart's rows: each shop's head row (name, shop total) followed by its goods. */
public final class CartListAdapter extends BaseAdapter {
	private WeShopCartView cartView;
	private BaseActivity activity;
	private ArrayList rows = new ArrayList();

	public CartListAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList groups) {
		this.cartView = cartView;
		this.activity = activity;
		// A group with a null title is skipped together with all its goods. Groups A (2 items) and
		// B (1 item) give five rows: A, a1, a2, B, b1.
		for (int i = 0; i < groups.size(); i++) {
			OrderCartGroup group = (OrderCartGroup) groups.get(i);
			if (group.title != null) {
				rows.add(group);
				rows.addAll(group.items);
			}
		}
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CartItemViewHolder holder;
		// A layout is inflated only when no view can be reused. A recycled view brings its holder
		// through the tag, so findViewById runs once per view.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_cart_item, null);
			holder = new CartItemViewHolder(cartView);
			holder.icon = (ImageView) convertView.findViewById(R.id.cart_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.cart_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.cart_price);
			holder.countText = (TextView) convertView.findViewById(R.id.cart_count);
			holder.hintText = (TextView) convertView.findViewById(R.id.cart_hint);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.cart_content);
			holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.cart_price_layout);
			holder.titleText = (TextView) convertView.findViewById(R.id.cart_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.cart_subtitle);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.cart_arrow);
			holder.badgeText = (TextView) convertView.findViewById(R.id.cart_badge);
			convertView.setTag(holder);
		} else {
			holder = (CartItemViewHolder) convertView.getTag();
		}
		Object row = rows.get(position);
		boolean head = row instanceof OrderCartGroup;
		((View) holder.titleText.getParent()).setVisibility(head ? View.VISIBLE : View.GONE);
		// Every row view has both parts and one is hidden, because a recycled view may show a head
		// on one bind and goods on the next.
		holder.contentLayout.setVisibility(head ? View.GONE : View.VISIBLE);
		if (head) {
			OrderCartGroup group = (OrderCartGroup) row;
			holder.titleText.setText(group.title);
			// The shop total has two decimals after the yuan sign, so 12.5 is shown as "¥12.50".
			holder.subtitleText.setText("¥" + String.format("%.2f", Double.valueOf(group.price)));
			holder.badgeText.setVisibility(group.badgeState == 0 ? View.GONE : View.VISIBLE);
			holder.badgeText.setText(group.badgeText);
		} else {
			CartItem item = (CartItem) row;
			holder.nameText.setText(item.title);
			holder.hintText.setText(item.skuText);
			holder.priceText.setText(item.price.format());
			holder.countText.setText("x" + item.count);
			// The picture is shown at 60 x 60 and cached under the MD5 name of its raw picUrl, not
			// of the sized URL.
			activity.imageLoader.displayImage(activity, ApiClient.getImageUrl(activity, item.picUrl, 60), holder.icon, 60, 60, BitmapUtils.getCacheName(item.picUrl), 0);
		}
		return convertView;
	}
}
