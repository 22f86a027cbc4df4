/*
 * Closes the dialog it is given when clicked; the order-submit view passed in is not kept and
 * nothing else changes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderDialogDismissClickListener implements View.OnClickListener {

    private Dialog dialog;

    public OrderDialogDismissClickListener(WeShopOrderSubmitView orderSubmitView,
                                       Dialog dialog) {

        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
