/*
 * Closes the evaluation screen's dialog when its button is pressed. The view passed to the
 * constructor is not stored, so the listener holds no state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

public final class EvaluationDialogDismissListener implements DialogInterface.OnClickListener {
    public EvaluationDialogDismissListener(WeShopEvaluationView weShopEvaluationView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
