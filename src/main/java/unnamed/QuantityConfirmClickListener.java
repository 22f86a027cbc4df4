/*
 * Closes the quantity dialog on confirm. It starts a background price fetch only when the count
 * changed and the receiver id is positive. Otherwise the pending count is not committed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class QuantityConfirmClickListener implements View.OnClickListener {
	final QuantityDialogClickListener owner;

	QuantityConfirmClickListener(QuantityDialogClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(owner.orderView).dismiss();
		if ((WeShopOrderSubmitView.isCountChanged(owner.orderView)) && (WeShopOrderSubmitView.getReceiverId(owner.orderView) != 0L) && (WeShopOrderSubmitView.getReceiverId(owner.orderView) > 0L))
			new Thread(new PriceFetchRunnable(this)).start();
	}
}
