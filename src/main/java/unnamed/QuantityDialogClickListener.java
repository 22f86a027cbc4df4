/*
 * Opens the quantity dialog for the order-submit view, first resetting the pending count to the
 * buy item's committed count. The dialog is built once and stored on the view. Later clicks reuse
 * it and only reset its range control. The range control reports to QuantityChangeListener, the
 * confirm button to QuantityConfirmClickListener and the cancel button to
 * QuantityDialogCancelListener. Each of these reaches the view through this listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.MyRange;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public QuantityDialogClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
		orderView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick(View v) {
		// This drops any pending count left from an earlier opening that was never committed.
		WeShopOrderSubmitView.setPendingCount(orderView, WeShopOrderSubmitView.getBuyItem(orderView).buyCount);
		if (WeShopOrderSubmitView.getCountDialog(orderView) == null) {
			WeShopOrderSubmitView.setCountDialog(orderView, new Dialog(WeShopOrderSubmitView.getActivity(orderView)));
			// FEATURE_NO_TITLE must be requested before setContentView.
			WeShopOrderSubmitView.getCountDialog(orderView).requestWindowFeature(Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getCountDialog(orderView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(orderView).setContentView(R.layout.y3473680_quantity_dialog);
			WeShopOrderSubmitView.getCountDialog(orderView).show();
			((TextView) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id
					.quantity_max_limit)).setText("" + WeShopOrderSubmitView.getBuyItem(orderView).maxCount);
			MyRange myRange = new MyRange(WeShopOrderSubmitView.getActivity(orderView));
			myRange = (MyRange) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.myrange);
			// The range control starts at the committed count, with the item's maxCount as its
			// upper bound, which the label above also shows.
			myRange.setCount(WeShopOrderSubmitView.getBuyItem(orderView).buyCount);
			myRange.setMax(WeShopOrderSubmitView.getBuyItem(orderView).maxCount);
			myRange.setOnChange(new QuantityChangeListener(this));
			// Listeners are attached only when the dialog is first built, so the reused dialog
			// keeps the same ones.
			WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.number_ok).setOnClickListener(new QuantityConfirmClickListener(this));
			WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.number_cancel).setOnClickListener(new QuantityDialogCancelListener(this));
		} else {
			// The kept dialog shows the committed count again, as the pending count does.
			((MyRange) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.myrange)).setCount(WeShopOrderSubmitView.getBuyItem(orderView).buyCount);
			WeShopOrderSubmitView.getCountDialog(orderView).show();
		}
	}
}
