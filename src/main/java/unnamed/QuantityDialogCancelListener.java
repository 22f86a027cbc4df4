/*
 * The quantity dialog's cancel button: it closes the count dialog of the order submit view reached
 * through the owning QuantityDialogClickListener, and changes nothing else.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class QuantityDialogCancelListener implements View.OnClickListener {
	private QuantityDialogClickListener owner;

	QuantityDialogCancelListener(QuantityDialogClickListener quantityDialogClickListener) {
		owner = quantityDialogClickListener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(owner.orderView).dismiss();
	}
}
