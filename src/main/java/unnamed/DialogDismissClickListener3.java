package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

/**
 * Click listener that closes the dialog passed in at construction, whichever view was clicked.
 */
public final class DialogDismissClickListener3 implements View.OnClickListener {

    private Dialog d;

    public DialogDismissClickListener3(WeShopOrderSubmitView paramOrderSubmitView,
                                       Dialog paramDialog) {

        this.d = paramDialog;
    }

    public final void onClick(View v) {
        this.d.dismiss();
    }
}
