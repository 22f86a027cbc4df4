/*
 * A dialog button handler for the logistics view. A click only dismisses the dialog it came from,
 * and the view is left as it is.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopLogisticView;

public final class LogisticDialogDismissListener implements
        DialogInterface.OnClickListener {

    public LogisticDialogDismissListener(final WeShopLogisticView view) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
