/*
 * Adapts a list of CouponItem objects to list rows, choosing one of three layouts per row from the
 * item's type and couponId. Types 1 and 3 use coupon_item when couponId is 0 and coupon_item1
 * otherwise. Type 2 uses coupon_item3 when couponId is 0 and coupon_item1 otherwise. Each layout
 * has its own view holder stored as the row tag, and a recycled row is reused only when its tag is
 * the matching holder class. Detail rows get use and delete listeners that call MyCouponActivity
 * with the coupon id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.MyCouponActivity;
import cn.ralrotra.client3473680.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	/**
	 * Source of resources for the format strings, and passed to the view holders and click
	 * listeners, which call MyCouponActivity's static actions with it.
	 */
	final MyCouponActivity activity;

	/**
	 * A raw list; getView casts each element to CouponItem, so any other element type throws
	 * ClassCastException.
	 */
	private ArrayList coupons;
	private Context context;
	private LayoutInflater inflater;

	public CouponAdapter(MyCouponActivity activity,
			Context context, ArrayList coupons) {
		this.activity = activity;
		this.coupons = coupons;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return this.coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it shifts when items are inserted or removed before this
		// row.
		return position;
	}

	@Override
	public final View getView(int position, View couponView, ViewGroup group) {
		CouponItem coupon = (CouponItem) this.coupons.get(position);
		// Any type other than 1, 2 or 3 binds nothing and returns couponView as passed in.
		switch (coupon.type) {
		case 1:
		case 3:
			// A couponId of 0 selects the summary layout; any other id selects the detail layout
			// with use and delete buttons.
			if (coupon.couponId == 0) {
				CouponViewHolder vhc;
				// The instanceof check is needed because all three layouts come from one recycled
				// pool: a view last used as a detail row carries a CouponDetailViewHolder and has
				// to be inflated afresh here.
				if ((couponView == null) || (couponView.getTag() == null)
						|| !(couponView.getTag() instanceof CouponViewHolder)) {
					vhc = new CouponViewHolder(this.activity);
					couponView = this.inflater.inflate(R.layout.coupon_item,
							null);
					vhc.icon = ((ImageView) couponView
							.findViewById(R.id.category_image_item));
					vhc.title = ((TextView) couponView
							.findViewById(R.id.shop_name_item));
					vhc.amount = ((TextView) couponView
							.findViewById(R.id.shop_subname_item));
					vhc.expiry = ((TextView) couponView
							.findViewById(R.id.coupon_group_item));
					vhc.code = ((TextView) couponView
							.findViewById(R.id.shop_desc_item));
					couponView.setTag(vhc);
				} else {
					vhc = (CouponViewHolder) couponView.getTag();
				}

				vhc.title.setText(coupon.title);

				if (coupon.amount != null)
					vhc.amount.setText(coupon.amount.getText());

				// The group line shows only when the item has a group.
				if (coupon.group != null) {
					vhc.expiry.setVisibility(View.VISIBLE);
					// c_availableto takes the group name as its single argument; the detail
					// layout's status line uses the same format.
					vhc.expiry.setText(String.format(this.activity
							.getResources().getString(R.string.c_availableto),
							new Object[] { coupon.group.name }));
				} else {
					vhc.expiry.setVisibility(View.GONE);
				}

				// With hasDates, dashes in both dates become dots and the two are joined by a
				// dash, so a start of A-B and an end of C-D render as the c_codes prefix followed
				// by A.B-C.D; without it, the none string follows the prefix.
				if (coupon.hasDates) {
					vhc.code.setText(this.context.getResources().getString(
							R.string.c_codes)
							+ coupon.startDate.replace("-", ".")
							+ "-"
							+ coupon.endDate.replace("-", "."));
				} else {
					vhc.code.setText(this.context.getResources().getString(
							R.string.c_codes)
							+ this.context.getResources().getString(
									R.string.none));
				}

				// Only types 1 and 3 reach this branch, so exactly one of the two icons is set.
				if (coupon.type == 1)
					vhc.icon.setImageDrawable(this.context.getResources()
							.getDrawable(R.drawable.listicon_jifen));
				else if (coupon.type == 3) {
					vhc.icon.setImageDrawable(this.context.getResources()
							.getDrawable(R.drawable.icon_new2_coupon));
				}
			} else {
				CouponDetailViewHolder vhcd;

				if ((couponView == null) || (couponView.getTag() == null)
						|| !(couponView.getTag() instanceof CouponDetailViewHolder)) {
					vhcd = new CouponDetailViewHolder(this.activity);
					couponView = this.inflater.inflate(R.layout.coupon_item1,
							null);
					vhcd.icon = ((ImageView) couponView
							.findViewById(R.id.category_image_item));
					vhcd.title = ((TextView) couponView
							.findViewById(R.id.shop_name_item));
					vhcd.subtitle = ((TextView) couponView
							.findViewById(R.id.shop_subname_item));
					vhcd.range = ((TextView) couponView
							.findViewById(R.id.coupon_group_item));
					vhcd.remark = ((TextView) couponView
							.findViewById(R.id.coupon_remark_item));
					vhcd.useButton = ((TextView) couponView
							.findViewById(R.id.btn_to_use));
					vhcd.deleteButton = ((TextView) couponView
							.findViewById(R.id.btn_to_delete));
					vhcd.status = ((TextView) couponView
							.findViewById(R.id.btn_to_flag));
					couponView.setTag(vhcd);
				} else {
					vhcd = (CouponDetailViewHolder) couponView.getTag();
				}

				vhcd.title.setText(coupon.title);

				if (coupon.type == 1) {
					vhcd.icon.setImageDrawable(this.context.getResources()
							.getDrawable(R.drawable.listicon_jifen));
				} else if (coupon.type == 3) {
					vhcd.icon.setImageDrawable(this.context.getResources()
							.getDrawable(R.drawable.icon_new2_coupon));
				}

				// Shown on every bind, because a recycled detail view from a type 2 row has it hidden.
				vhcd.subtitle.setVisibility(View.VISIBLE);
				if (coupon.amount != null)
					vhcd.subtitle.setText(coupon.amount.getText());

				// availableRange is formatted with rangeFrom and then rangeTo, so the string
				// resource must take two arguments in that order.
				vhcd.range.setText(String.format(this.activity.getResources()
						.getString(R.string.availableRange), new Object[] {
						coupon.rangeFrom, coupon.rangeTo }));

				// The remark is set to empty rather than left alone, so a recycled row shows no
				// remark from the item it last displayed.
				if ((coupon.remark != null) && (!coupon.remark.equals(""))) {
					vhcd.remark.setText(coupon.remark);
				} else {
					vhcd.remark.setText("");
				}

				if (coupon.group != null) {
					vhcd.status.setVisibility(View.VISIBLE);
					vhcd.status.setText(String.format(this.activity
							.getResources().getString(R.string.c_availableto),
							new Object[] { coupon.group.name }));
				} else {
					vhcd.status.setVisibility(View.GONE);
				}

				// New listeners are made on every bind, so the buttons act on this row's coupon
				// even when the view was recycled from another position.
				vhcd.useButton.setOnClickListener(new CouponUseListener(this,
						coupon));

				vhcd.deleteButton.setOnClickListener(new CouponDeleteListener(
						this, coupon));
			}

			break;
		// Both type 2 layouts show the order icon instead of a type-based one.
		case 2:
			ShopOrderViewHolder vh;
			if (coupon.couponId == 0) {
				if ((couponView == null) || (couponView.getTag() == null)
						|| !(couponView.getTag() instanceof ShopOrderViewHolder)) {
					vh = new ShopOrderViewHolder(this.activity);
					couponView = this.inflater.inflate(R.layout.coupon_item3,
							null);
					vh.icon = ((ImageView) couponView
							.findViewById(R.id.category_image_item));
					vh.title = ((TextView) couponView
							.findViewById(R.id.shop_name_item));
					vh.detail = ((TextView) couponView
							.findViewById(R.id.shop_desc_item));
					couponView.setTag(vh);
				} else {
					vh = (ShopOrderViewHolder) couponView.getTag();
				}

				vh.title.setText(coupon.title);
				vh.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.order));

				if (coupon.hasDates) {
					vh.detail.setText(this.context.getResources().getString(
							R.string.c_codes)
							+ coupon.startDate.replace("-", ".")
							+ "-"
							+ coupon.endDate.replace("-", "."));
				} else {
					vh.detail.setText(this.context.getResources().getString(
							R.string.c_codes)
							+ this.context.getResources().getString(
									R.string.none));
				}

			} else {
				CouponDetailViewHolder vhcd;

				if ((couponView == null) || (couponView.getTag() == null)
						|| !(couponView.getTag() instanceof CouponDetailViewHolder)) {
					vhcd = new CouponDetailViewHolder(this.activity);
					couponView = this.inflater.inflate(R.layout.coupon_item1,
							null);
					vhcd.icon = ((ImageView) couponView
							.findViewById(R.id.category_image_item));
					vhcd.title = ((TextView) couponView
							.findViewById(R.id.shop_name_item));
					vhcd.subtitle = ((TextView) couponView
							.findViewById(R.id.shop_subname_item));
					vhcd.range = ((TextView) couponView
							.findViewById(R.id.coupon_group_item));
					vhcd.remark = ((TextView) couponView
							.findViewById(R.id.coupon_remark_item));
					vhcd.useButton = ((TextView) couponView
							.findViewById(R.id.btn_to_use));
					vhcd.deleteButton = ((TextView) couponView
							.findViewById(R.id.btn_to_delete));
					vhcd.status = ((TextView) couponView
							.findViewById(R.id.btn_to_flag));
					couponView.setTag(vhcd);
				} else {
					vhcd = (CouponDetailViewHolder) couponView.getTag();
				}
				// Hides status and subtitle on every type 2 detail bind, because the same holder
				// may come from a type 1 or 3 row where both were shown.
				vhcd.status.setVisibility(View.GONE);
				vhcd.subtitle.setVisibility(View.GONE);
				vhcd.title.setText(coupon.title);

				vhcd.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.order));

				if (coupon.amount != null)
					vhcd.subtitle.setText(coupon.amount.getText());

				vhcd.range.setText(String.format(this.activity.getResources()
						.getString(R.string.availableRange), new Object[] {
						coupon.rangeFrom, coupon.rangeTo }));

				if ((coupon.remark != null) && (!coupon.remark.equals(""))) {
					vhcd.remark.setText(coupon.remark);
				} else {
					vhcd.remark.setText("");
				}

				// The order listeners call the same MyCouponActivity actions as the coupon ones,
				// with this item's couponId.
				vhcd.useButton.setOnClickListener(new OrderUseListener(this,
						coupon));

				vhcd.deleteButton.setOnClickListener(new OrderDeleteListener(
						this, coupon));
			}
			break;
		default:
			break;
		}

		return couponView;
	}
}
