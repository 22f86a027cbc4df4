package unnamed;

import android.content.DialogInterface;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
    ErrorDialogRetryListener(ModulePageErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }
    
    private ModulePageErrorDialog errorDialog = null;

    @Override
    public final void onClick(DialogInterface dialog,
        int which)
    {
        // The reload shows the progress dialog before the load thread starts, so the loader's
        // dismiss cannot come first.
        new ModulePageReloadCallback(errorDialog.loader.modulePageView).onRefresh();
    }
}
