/*
 * Shows a warning dialog with the exception's message after a grid load throws. Its positive
 * button is handled by GridLoadRetryListener, and its negative one by ErrorFinishListener, which
 * finishes the grid's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.view.CListGridView;

final class LoadErrorDialogRunnable implements Runnable
{
    /**
     * ErrorFinishListener reaches the grid view through this loader.
     */
    final GridLoadRunnable loader;
    private Exception exception;
    
    LoadErrorDialogRunnable(final GridLoadRunnable loader, final Exception exception)
    {
        this.loader = loader;
        this.exception = exception;
    }
    
    @Override
    public final void run()
    {
        try
        {
            new AlertDialog.Builder(CListGridView.getActivity(this.loader.gridView))
            .setIcon(R.drawable.dialog_warning_icon)
            .setTitle(R.string.dialog_hint_title)
            .setMessage(this.exception.getMessage())
            .setPositiveButton(R.string.error_dialog_retry, new GridLoadRetryListener(this))
            .setNegativeButton(R.string.dialog_ok_button, new ErrorFinishListener(this))
            .show();
        }
        catch (Exception ex)
        {
        }
    }
}
