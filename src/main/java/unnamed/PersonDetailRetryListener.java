/*
 * Handles the error dialog's retry button by running the view's load task on a new thread and then
 * showing the progress dialog, which the loader dismisses when it succeeds or throws.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener
{
    PersonDetailRetryListener(PersonDetailErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    private PersonDetailErrorDialog errorDialog = null;

    @Override
    public final void onClick(DialogInterface dialog,
        int id)
    {
        new Thread(PersonDetailPageView.getLoadTask(errorDialog.loader.personDetailView)).start();
        
        PersonDetailPageView.getProgressDialog(errorDialog.loader.personDetailView).show();
    }
}
