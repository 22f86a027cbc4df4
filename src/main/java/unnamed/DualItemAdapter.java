/*
 * Shows the personal center's items two to a row: each list entry is a DualItemHolder whose first
 * and second ListItemInfo fill the left and right cells. Each cell gets a square image sized to
 * half the screen width less 15 dp, its title, its detail text and a click listener for that item.
 * Views are recycled through a DualItemViewHolder kept in the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class DualItemAdapter extends BaseAdapter {
	BaseActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater mInflater;
	final WeShopPersonalCenterView centerView;

	public DualItemAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, ArrayList items) {
		this.centerView = centerView;
		this.activity = activity;
		this.items = items;
		this.mInflater = LayoutInflater.from(this.activity);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		DualItemViewHolder holder;
		ListItemInfo first = ((DualItemHolder) this.items.get(position)).first;
		ListItemInfo second = ((DualItemHolder) this.items.get(position)).second;
		if (view == null) {
			holder = new DualItemViewHolder(this.centerView);
			view = this.mInflater.inflate(R.layout.dual_item_row, null);
			holder.layoutFirst = (LinearLayout) view.findViewById(R.id.dual_first_layout);
			holder.iconFirst = (ImageView) view.findViewById(R.id.dual_first_image);
			holder.labelFirst = (TextView) view.findViewById(R.id.dual_first_title);
			holder.countFirst = (TextView) view.findViewById(R.id.dual_first_detail);
			holder.layoutSecond = (LinearLayout) view.findViewById(R.id.dual_second_layout);
			holder.iconSecond = (ImageView) view.findViewById(R.id.dual_second_image);
			holder.labelSecond = (TextView) view.findViewById(R.id.dual_second_title);
			holder.countSecond = (TextView) view.findViewById(R.id.dual_second_detail);
			view.setTag(holder);
		} else {
			holder = (DualItemViewHolder) view.getTag();
		}
		if (first == null) {
			return null;
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iconFirst.getLayoutParams();
		// Cell side is (screen width - 15 dp) / 2 with integer division; for a 1080 px screen at
		// density 3, 15 dp is 45 px and the side is (1080 - 45) / 2 = 517 px. Setting the height
		// to the same value keeps the image square.
		layoutParams.height = (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2;
		holder.iconFirst.setLayoutParams(layoutParams);
		// Only the item's first image is shown, requested from ApiClient and the image loader at
		// the cell side for both width and height.
		this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, (String) first.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2), holder.iconFirst, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, null, 0);
		holder.labelFirst.setText(first.title);
		holder.countFirst.setText(first.detail.getText());
		holder.layoutFirst.setOnClickListener(new DualFirstClickListener(this, first));
		// INVISIBLE keeps the empty right cell's space, so a lone first item stays half width; the
		// else branch restores VISIBLE for recycled rows that had hidden it.
		if (second == null) {
			holder.layoutSecond.setVisibility(View.INVISIBLE);
		} else {
			holder.layoutSecond.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams secondParams = (LinearLayout.LayoutParams) holder.iconSecond.getLayoutParams();
			secondParams.height = (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2;
			holder.iconSecond.setLayoutParams(secondParams);
			this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, (String) second.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2), holder.iconSecond, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, null, 0);
			holder.labelSecond.setText(second.title);
			holder.countSecond.setText(second.detail.getText());
			// Listeners are replaced on every bind so a recycled row acts on its current items.
			holder.layoutSecond.setOnClickListener(new DualSecondClickListener(this, second));
		}
		return view;
	}
}
