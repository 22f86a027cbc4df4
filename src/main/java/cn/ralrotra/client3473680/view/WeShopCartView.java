/*
 * Shows a cart once bind inflates its layout, fills the list from cartList.groups and writes the
 * total. Checkout sends the same CartListResult to a new BaseActivity under "ShopCartOrderInfo"
 * with request code 60234.
 */
package cn.ralrotra.client3473680.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.CartListAdapter;
import unnamed.CartListResult;

/**
 * The shopping cart ("ShopCartListInfo"): the goods by shop and the total; "checkout" opens the
 * order confirm (WeShopOrderCartView) for the same cart.
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private CartListResult cartList;

	public WeShopCartView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, CartListResult cartList) {
		this.activity = activity;
		this.cartList = cartList;
		LayoutInflater.from(activity).inflate(R.layout.weshop_cart_view, this);
		// The total below is formatted with %.2f in the default locale, so 12.5 shows as 12.50,
		// and the decimal separator follows that locale.
		CartListAdapter adapter = new CartListAdapter(this, activity, cartList.groups);
		((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
		((TextView) findViewById(R.id.cart_total)).setText(activity.getString(R.string.cart_total) + String.format("%.2f", Double.valueOf(cartList.goodsTotal)));
		View checkout = findViewById(R.id.cart_checkout);
		// An empty cart shows the empty notice and disables checkout; the listener is still
		// attached, but a disabled view delivers no clicks.
		if (adapter.getCount() == 0) {
			findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
			checkout.setEnabled(false);
		}
		checkout.setOnClickListener(this);
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, BaseActivity.class);
		// The whole cart object is passed, not just some of its goods.
		intent.putExtra("ShopCartOrderInfo", cartList);
		activity.startActivityForResult(intent, 60234);
	}
}
