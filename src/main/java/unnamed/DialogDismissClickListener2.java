package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

/**
 * Cancel button of the quantity dialog.
 */
final class DialogDismissClickListener2 implements View.OnClickListener {
	private QuantityDialogClickListener owner;

	DialogDismissClickListener2(QuantityDialogClickListener quantityDialogClickListener) {
		owner = quantityDialogClickListener;
	}

	@Override
	public final void onClick(View v) {
		// This only hides the dialog. The pending count is reset on the next open.
		WeShopOrderSubmitView.getCountDialog(owner.orderView).dismiss();
	}
}
