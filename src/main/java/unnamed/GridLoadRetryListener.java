/*
 * A dialog button handler that retries a failed grid load. It shows the grid view's progress
 * dialog, then runs the view's load task again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.CListGridView;

final class GridLoadRetryListener implements DialogInterface.OnClickListener
{
    private LoadErrorDialogRunnable errorDialog;
    
    GridLoadRetryListener(final LoadErrorDialogRunnable errorDialog)
    {
        this.errorDialog = errorDialog;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        CListGridView.getProgressDialog(this.errorDialog.loader.gridView).show();
        // Each tap starts a new Thread, so the load runs off the UI thread that delivers dialog
        // clicks.
        new Thread(CListGridView.getLoadTask(this.errorDialog.loader.gridView)).start();
    }
}
