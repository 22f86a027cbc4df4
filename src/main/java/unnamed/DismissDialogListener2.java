package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

/**
 * Any dialog button just dismisses the dialog; the view argument is ignored.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopEvaluationView weShopEvaluationView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
