/*
 * Binds shopping cart rows, one per OrderCartGroup in the list it was given, and picks one of two
 * row layouts for each. Groups with a title get an editable row with name, price and a note field.
 * Groups without a title get a summary row with subtotal, quantity, discount, badge and promotion
 * or coupon details. The promotion and coupon data come from maps on the WeShopOrderCartView
 * passed in, and binding also writes coupon choices back to that view. selectedPosition decides
 * which editable row takes focus after the list is drawn again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter{
	/**
	 * Package-visible so that listeners holding the adapter, such as OrderCartDetailClickListener,
	 * can reach the view's activity and coupon maps.
	 */
	final WeShopOrderCartView cartView;
	private BaseActivity activity;
	/**
	 * -1 means no row; any other value is the index whose note field requests focus in getView,
	 * and it is not changed inside this class.
	 */
	int selectedPosition = -1;
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();

	public OrderCartAdapter(WeShopOrderCartView cartView, ArrayList list, BaseActivity activity) {
		this.cartView = cartView;
		this.activity = activity;
		// Keeps the caller's list itself, so each element must be an OrderCartGroup because
		// getView casts every entry it reads.
		this.items = list;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position, so ids follow the row order rather than the group.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderCartItemHolder holder;
		// A fresh row gets the summary layout when the group's title is null and the editable
		// layout otherwise, and each holder fills only the fields of its own layout.
		if (convertView == null) {
			if ((((OrderCartGroup) items.get(position)).title == null) || equals(((OrderCartGroup) items.get(position)).title)) {
				holder = new OrderCartItemHolder(cartView);
				convertView = inflater.inflate(R.layout.cartlistitemwech, null);
				holder.subtotalView = ((TextView) convertView.findViewById(R.id.txtLine2));
				holder.countView = ((TextView) convertView.findViewById(R.id.txtLine1));
				holder.unitView = ((TextView) convertView.findViewById(R.id.txtUnit));
				holder.noteView = ((TextView) convertView.findViewById(R.id.txtLine3));
				convertView.findViewById(R.id.imgCoupon);
				convertView.findViewById(R.id.iCon);
				holder.badgeView = ((TextView) convertView.findViewById(R.id.txtBadge));
				holder.discountView = ((TextView) convertView.findViewById(R.id.txtDiscount));
				holder.promoLayout = ((LinearLayout) convertView.findViewById(R.id.layoutWech));
				holder.promoContainer = ((RelativeLayout) convertView.findViewById(R.id.layoutWechName));
				holder.promoBox = ((RelativeLayout) convertView.findViewById(R.id.parWeclayout));
				holder.promoText = ((TextView) convertView.findViewById(R.id.promoDetailName));
				holder.promoAmount = ((TextView) convertView.findViewById(R.id.imgWechArrow));
				convertView.setTag(holder);
			} else {
				holder = new OrderCartItemHolder(cartView);
				convertView = inflater.inflate(R.layout.cartitempmfa, null);
				holder.titleView = ((TextView) convertView.findViewById(R.id.txtTxtItem2));
				holder.priceView = ((TextView) convertView.findViewById(R.id.txtFloor));
				holder.editText = ((EditText) convertView.findViewById(R.id.etndTxtLineEdit));
				convertView.setTag(holder);
			}
		} else {
			holder = (OrderCartItemHolder)convertView.getTag();
			// 复用的视图类型与当前行不符时重新创建
			if ((((OrderCartGroup) items.get(position)).title != null) && (holder.titleView == null)) {
				holder = new OrderCartItemHolder(cartView);
				convertView = inflater.inflate(R.layout.cartitempmfa, null);
				holder.titleView = ((TextView) convertView.findViewById(R.id.txtTxtItem2));
				holder.priceView = ((TextView) convertView.findViewById(R.id.txtFloor));
				holder.editText = ((EditText) convertView.findViewById(R.id.etndTxtLineEdit));
				convertView.setTag(holder);
			} else if ((((OrderCartGroup) items.get(position)).title == null) && (holder.subtotalView == null)) {
				holder = new OrderCartItemHolder(cartView);
				convertView = inflater.inflate(R.layout.cartlistitemwech, null);
				holder.subtotalView = ((TextView) convertView.findViewById(R.id.txtLine2));
				holder.countView = ((TextView) convertView.findViewById(R.id.txtLine1));
				holder.unitView = ((TextView) convertView.findViewById(R.id.txtUnit));
				holder.noteView = ((TextView) convertView.findViewById(R.id.txtLine3));
				convertView.findViewById(R.id.imgCoupon);
				convertView.findViewById(R.id.iCon);
				holder.badgeView = ((TextView) convertView.findViewById(R.id.txtBadge));
				holder.discountView = ((TextView) convertView.findViewById(R.id.txtDiscount));
				holder.promoLayout = ((LinearLayout) convertView.findViewById(R.id.layoutWech));
				holder.promoContainer = ((RelativeLayout) convertView.findViewById(R.id.layoutWechName));
				holder.promoBox = ((RelativeLayout) convertView.findViewById(R.id.parWeclayout));
				holder.promoText = ((TextView) convertView.findViewById(R.id.promoDetailName));
				holder.promoAmount = ((TextView) convertView.findViewById(R.id.imgWechArrow));
				convertView.setTag(holder);
			}
		}

		// The group is fetched once here, but the conditions below still index items again for the
		// same entry.
		OrderCartGroup group = (OrderCartGroup) items.get(position);
		if ((((OrderCartGroup)items.get(position)).title != null) && (!equals(((OrderCartGroup)items.get(position)).title))) {
			holder.titleView.setText(group.title);
			// The price gets two decimals after the cart view's currency symbol; for example, a
			// price of 12.5 shows as the symbol followed by 12.50.
			holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", Double.valueOf(group.price)));
			// A new touch listener is made on each bind because a recycled field may now show a
			// different position.
			holder.editText.setOnTouchListener(new CartItemTouchListener(this, position));
			// A recycled field drops the watcher of the group it showed before and shows this
			// group's note.
			holder.editText.removeTextChangedListener(holder.noteWatcher);
			holder.editText.setText(group.note.getText());
			// The new watcher is added only after setText, so loading the stored note does not
			// reach it as an edit.
			holder.noteWatcher = new CartItemTextWatcher(this, group);
			holder.editText.addTextChangedListener(holder.noteWatcher);
			// Focus is cleared on every bind and requested again only by the row at
			// selectedPosition, so a recycled field does not keep focus for another row.
			holder.editText.clearFocus();
			if ((this.selectedPosition != -1) && (this.selectedPosition == position)) {
				holder.editText.requestFocus();
			}
		} else {
			holder.subtotalView.setText(group.subtotal);
			// Quantity is followed by the unit string and two spaces.
			holder.countView.setText(group.quantity + this.activity.getResources().getString(R.string.unit) + "  ");
			holder.unitView.setText(group.unit);
			holder.noteView.setText(group.note.getText());
			if (group.hasPromotion) {
				holder.promoBox.setVisibility(View.VISIBLE);
				// Shows the title of the group's first activity entry, so activityMap needs a
				// non-empty list for this group id.
				holder.promoAmount.setText(((OrderCartItemInfo) ((ArrayList) this.cartView.activityMap.get(Integer.valueOf(group.groupId))).get(0)).title);
				holder.promoLayout.setVisibility(View.VISIBLE);
				// Records whether any enabled coupon has set the promotion text; if none has, the
				// activity text below is used instead.
				boolean isSet = false;
				if (((ArrayList) this.cartView.couponMap.get(group.groupId)).size() > 0) {
					holder.promoContainer.setVisibility(View.VISIBLE);
					// The selection is the shop's default until the user picks one of its coupons.
					boolean picked = this.cartView.pickedShops.contains(Integer.valueOf(group.groupId));
					// Every enabled coupon overwrites the text, so the last one wins; for example,
					// enabled coupons of type 1 then type 3 leave type 3's amount shown and, if
					// the shop was not picked, type 3's id selected.
					for (int j = 0; j < ((ArrayList) this.cartView.couponMap.get(group.groupId)).size(); j++) {
						CouponItem item = (CouponItem) ((ArrayList) this.cartView.couponMap.get(group.groupId)).get(j);
						if (!item.enabled)
							continue;
						// Types 3 and 1 hide the activity list and show an amount with a unit
						// string; type 0 shows the activity list and selects -1 instead of a
						// coupon id.
						switch (item.type) {
							case 3:
								holder.promoLayout.setVisibility(View.GONE);
								holder.promoText.setText(item.value.amount + this.activity.getResources().getString(R.string.coupon_discount_unit));
								if (!picked) WeShopOrderCartView.setSelectedCouponId(this.cartView, group.groupId, item.couponId);
								isSet = true;
								break;
							case 1:
								holder.promoLayout.setVisibility(View.GONE);
								holder.promoText.setText(item.value.amount + this.activity.getResources().getString(R.string.totalamount));
								if (!picked) WeShopOrderCartView.setSelectedCouponId(this.cartView, group.groupId, item.couponId);
								isSet = true;
								break;
							case 0:
								holder.promoText.setText(this.activity.getResources().getString(R.string.secondaryactivity));
								holder.promoLayout.setVisibility(View.VISIBLE);
								this.cartView.fillActivityLayout((List) this.cartView.activityMap.get(Integer.valueOf(group.groupId)), holder.promoLayout);
								if (!picked) WeShopOrderCartView.setSelectedCouponId(this.cartView, group.groupId, -1);
								isSet = true;
							default:
								isSet = true;
						}
					}
				} else
					holder.promoContainer.setVisibility(View.GONE);
				// Reached when the coupon list is empty or has no enabled coupon: more than one
				// activity shows the generic text and fills the list, otherwise a no-activity text
				// is shown.
				if (!isSet)
					if (((ArrayList) this.cartView.activityMap.get(group.groupId)).size() > 1) {
						holder.promoText.setText(this.activity.getResources().getString(R.string.secondaryactivity));
						this.cartView.fillActivityLayout((List) this.cartView.activityMap.get(Integer.valueOf(group.groupId)), holder.promoLayout);
					} else {
						holder.promoText.setText(this.activity.getResources().getString(R.string.no_your_activity));
					}
			} else {
				// Groups without a promotion hide the promotion box, the activity list and the
				// coupon row.
				holder.promoLayout.setVisibility(View.GONE);
				holder.promoBox.setVisibility(View.GONE);
				holder.promoContainer.setVisibility(View.GONE);
			}
			// The click listener is set on every summary bind, even when the coupon row is hidden.
			holder.promoContainer.setOnClickListener(new OrderCartDetailClickListener(this, group));
			// A state of 0 hides the discount label and any other value shows discountText; the
			// badge below follows the same rule.
			if (group.discountState == 0)
				holder.discountView.setVisibility(View.GONE);
			else {
				holder.discountView.setVisibility(View.VISIBLE);
				holder.discountView.setText(group.discountText);
			}
			if (group.badgeState == 0)
				holder.badgeView.setVisibility(View.GONE);
			else {
				holder.badgeView.setVisibility(View.VISIBLE);
				holder.badgeView.setText(group.badgeText);
			}
		}
		return convertView;
	}
}
