/*
 * Dialog button listener that does nothing when clicked, so the button has only the dialog's
 * default effect.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.BaseActivity;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    public NoOpDialogListener(BaseActivity activity) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }

}
