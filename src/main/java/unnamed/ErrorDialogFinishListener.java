/*
 * Handles the module page error dialog's negative button by finishing the activity that hosts the
 * page, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.ModulePageView;

final class ErrorDialogFinishListener implements DialogInterface.OnClickListener
{
    ErrorDialogFinishListener(ModulePageErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    private ModulePageErrorDialog errorDialog = null;

    @Override
    public final void onClick(DialogInterface dialog,
        int which)
    {
        ModulePageView.getActivity(errorDialog.loader.modulePageView).finish();
    }
}
