/*
 * PersonDetailLoader posts this when loading throws. It shows the exception's message with a retry
 * button and a button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable
{
    PersonDetailErrorDialog(PersonDetailLoader loader, Exception exception)
    {
        this.loader = loader;
        this.exception = exception;
    }

    final PersonDetailLoader loader;
    private Exception exception = null;

    @Override
    public final void run()
    {
        // Any exception while building or showing the dialog is printed and dropped, so this
        // posted runnable never throws on the handler's thread.
        try
        {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.personDetailView))
            .setIcon(R.drawable.errorsign).setTitle(R.string.DialogTitleExplanation)
            .setMessage(exception.getMessage())
            .setPositiveButton(R.string.RemindRetry, new PersonDetailRetryListener(this))
            .setNegativeButton(R.string.dialog_ok_button, new PersonDetailErrorFinishListener(this))
            .show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
