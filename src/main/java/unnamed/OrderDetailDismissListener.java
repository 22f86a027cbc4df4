/*
 * Dismisses the dialog whose button was pressed, whichever button it was; the page given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements
        DialogInterface.OnClickListener {

    public OrderDetailDismissListener(WeShopOrderDetailPage page) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
