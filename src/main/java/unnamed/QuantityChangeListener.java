/*
 * Receives each quantity from the quantity dialog's range control and stores it as the pending
 * count. It raises the changed flag when the new value differs from the previous pending value. A
 * quantity above the item's maxCount is still stored, but it also shows a short limit toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements QuantityChangeCallback {
	private QuantityDialogClickListener owner;

	QuantityChangeListener(QuantityDialogClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onQuantityChanged(int quantity) {
			if (quantity != WeShopOrderSubmitView.getPendingCount(owner.orderView))
				WeShopOrderSubmitView.setCountChanged(owner.orderView, true);
			WeShopOrderSubmitView.setPendingCount(owner.orderView, quantity);
			if (quantity > WeShopOrderSubmitView.getBuyItem(owner.orderView).maxCount)
				Toast.makeText(WeShopOrderSubmitView.getActivity(owner.orderView), WeShopOrderSubmitView.getActivity(owner.orderView).getString(R.string.y3473680_order_limit_toast), Toast.LENGTH_SHORT).show();
	}
}
