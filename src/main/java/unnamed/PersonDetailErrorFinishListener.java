/*
 * Handles the person detail error dialog's negative button by finishing the activity that hosts
 * the detail view, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.PersonDetailPageView;

final class PersonDetailErrorFinishListener implements DialogInterface.OnClickListener
{
    PersonDetailErrorFinishListener(PersonDetailErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    private PersonDetailErrorDialog errorDialog = null;

    @Override
    public final void onClick(DialogInterface dialog,
        int id)
    {
        PersonDetailPageView.getActivity(errorDialog.loader.personDetailView).finish();
    }
}
