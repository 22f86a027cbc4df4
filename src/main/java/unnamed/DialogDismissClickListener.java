/*
 * Dialog button handler that only closes the dialog it was clicked in; the page passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public DialogDismissClickListener(WeShopDetailPageView view) {
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
