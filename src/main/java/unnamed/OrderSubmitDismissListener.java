/*
 * Dismisses the dialog whose button was pressed, whichever button it was; the view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements
        DialogInterface.OnClickListener {

    public OrderSubmitDismissListener(WeShopOrderSubmitView view) {

    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
