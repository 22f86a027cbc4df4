/*
 * Dialog button listener whose constructor ignores its argument and whose onClick does nothing, so
 * the button has only the dialog's own effect.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(WeShopReceiverAddressAddView weShopReceiverAddressAddView) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
