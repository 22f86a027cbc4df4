/*
 * Confirms the pickup count chosen on a MyRange control. A click closes the dialog, stores the
 * range's value as pickupCount in the order parameters and shows it in the pickup text view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.MyRange;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class RangeConfirmListener implements View.OnClickListener {
    private Dialog dialog;
    private WeShopOrderSubmitView submitView;
    private MyRange range;

    public RangeConfirmListener(WeShopOrderSubmitView view, Dialog dialog, MyRange myRange) {
        this.submitView = view;
        this.dialog = dialog;
        this.range = myRange;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getOrderParams(this.submitView).pickupCount = this.range.getValue();
        // PickupText is used as a format pattern with the value as its only argument; for example,
        // a value of 3 is formatted into that string.
        WeShopOrderSubmitView.getPickupView(this.submitView).setText(String.format(submitView.getResources().getString(R.string.PickupText), new Object[]{Integer.valueOf(this.range.getValue())}));
    }
}
