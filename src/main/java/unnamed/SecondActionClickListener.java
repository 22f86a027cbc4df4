/*
 * Confirms an order's second action before it runs. The dialog names the action's title, OK hands
 * this listener to OrderActionConfirmListener, and cancel goes to MyOrderDialogDismissListener
 * with the adapter's order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;

/** The second button of an order in my orders: asks first, then OrderActionConfirmListener runs it. */
final class SecondActionClickListener implements View.OnClickListener {
	/**
	 * Package-visible, so code given this listener can reach the adapter and the group.
	 */
	final OrderListAdapter adapter;
	final OrderGroup group;

	SecondActionClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View v) {
		// Reads index 1 of the group's actions, so the group needs at least two actions or get
		// throws.
		new AlertDialog.Builder(adapter.activity).setMessage(adapter.activity.getString(R.string.order_action_confirm, ((ActionItem) group.actions.get(1)).title))
				.setPositiveButton(R.string.alert_button_ok, new OrderActionConfirmListener(this))
				.setNegativeButton(R.string.coupon_cancel, new MyOrderDialogDismissListener(adapter.orderView)).show();
	}
}
