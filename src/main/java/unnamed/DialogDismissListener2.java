package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopLogisticView;

/**
 * Closes the dialog for any button. The view argument is not stored.
 */
public final class DialogDismissListener2 implements
        DialogInterface.OnClickListener {

    public DialogDismissListener2(final WeShopLogisticView view) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
