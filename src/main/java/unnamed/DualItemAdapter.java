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

/**
 * A grid with two items per row. Each entry of items is a DualItemHolder.
 */
public final class DualItemAdapter extends BaseAdapter {
	BaseActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater mInflater;
	final WeShopPersonalCenterView centerView;

	public DualItemAdapter(WeShopPersonalCenterView weShopPersonalCenterView, BaseActivity baseActivity, ArrayList arrayList) {
		this.centerView = weShopPersonalCenterView;
		this.activity = baseActivity;
		this.items = arrayList;
		this.mInflater = LayoutInflater.from(this.activity);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewGroup) {
		DualItemViewHolder dualItemViewHolder;
		ListItemInfo listItemInfo = ((DualItemHolder) this.items.get(i)).first;
		ListItemInfo listItemInfo2 = ((DualItemHolder) this.items.get(i)).second;
		if (view == null) {
			DualItemViewHolder dualItemViewHolder2 = new DualItemViewHolder(this.centerView);
			view = this.mInflater.inflate(R.layout.dual_item_row, null);
			dualItemViewHolder2.layoutFirst = (LinearLayout) view.findViewById(R.id.dual_first_layout);
			dualItemViewHolder2.iconFirst = (ImageView) view.findViewById(R.id.dual_first_image);
			dualItemViewHolder2.labelFirst = (TextView) view.findViewById(R.id.dual_first_title);
			dualItemViewHolder2.countFirst = (TextView) view.findViewById(R.id.dual_first_detail);
			dualItemViewHolder2.layoutSecond = (LinearLayout) view.findViewById(R.id.dual_second_layout);
			dualItemViewHolder2.iconSecond = (ImageView) view.findViewById(R.id.dual_second_image);
			dualItemViewHolder2.labelSecond = (TextView) view.findViewById(R.id.dual_second_title);
			dualItemViewHolder2.countSecond = (TextView) view.findViewById(R.id.dual_second_detail);
			view.setTag(dualItemViewHolder2);
			dualItemViewHolder = dualItemViewHolder2;
		} else {
			dualItemViewHolder = (DualItemViewHolder) view.getTag();
		}
		// With no first item the row yields null, even though a view was already inflated or
		// reused above.
		if (listItemInfo == null) {
			return null;
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dualItemViewHolder.iconFirst.getLayoutParams();
		// The cell size is half of the screen width minus 15 dp. For example, a 720 px screen with
		// 15 dp as 30 px gives 345 px. The image height and the load bounds both use this value,
		// so images load square.
		layoutParams.height = (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2;
		dualItemViewHolder.iconFirst.setLayoutParams(layoutParams);
		// Only the first image is used. An empty images list throws.
		this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, (String) listItemInfo.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2), dualItemViewHolder.iconFirst, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, null, 0);
		dualItemViewHolder.labelFirst.setText(listItemInfo.title);
		// detail must not be null.
		dualItemViewHolder.countFirst.setText(listItemInfo.detail.getText());
		dualItemViewHolder.layoutFirst.setOnClickListener(new DualFirstClickListener(this, listItemInfo));
		if (listItemInfo2 == null) {
			// INVISIBLE rather than GONE, so the empty second cell still takes its space in the
			// row.
			dualItemViewHolder.layoutSecond.setVisibility(4);
		} else {
			dualItemViewHolder.layoutSecond.setVisibility(0);
			LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) dualItemViewHolder.iconSecond.getLayoutParams();
			layoutParams2.height = (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2;
			dualItemViewHolder.iconSecond.setLayoutParams(layoutParams2);
			this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, (String) listItemInfo2.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2), dualItemViewHolder.iconSecond, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.centerView) - BitmapUtils.dipToPx(this.activity, 15.0f)) / 2, null, 0);
			dualItemViewHolder.labelSecond.setText(listItemInfo2.title);
			dualItemViewHolder.countSecond.setText(listItemInfo2.detail.getText());
			// Listeners are rebuilt on each bind so a recycled row acts on its current items.
			dualItemViewHolder.layoutSecond.setOnClickListener(new DualSecondClickListener(this, listItemInfo2));
		}
		return view;
	}
}
