package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.ModulePageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
    ErrorDialogRetryListener(ModulePageErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }
    
    private ModulePageErrorDialog errorDialog = null;

    @Override
    public final void onClick(DialogInterface arg0,
        int arg1)
    {
        // The progress dialog is shown before the load thread starts, so the loader's dismiss
        // cannot come first.
        ModulePageView.getProgressDialog(errorDialog.loader.modulePageView).show();
        
        new Thread(ModulePageView.getLoadTask(errorDialog.loader.modulePageView)).start();
    }
}
