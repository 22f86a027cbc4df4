/*
 * Finishes the grid's activity when the negative button of the load-error dialog is pressed,
 * reaching the grid view through that dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.CListGridView;

final class ErrorFinishListener implements DialogInterface.OnClickListener
{
    private LoadErrorDialogRunnable errorDialog;
    
    ErrorFinishListener(final LoadErrorDialogRunnable errorDialog)
    {
        this.errorDialog = errorDialog;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        CListGridView.getActivity(this.errorDialog.loader.gridView).finish();
    }
}
