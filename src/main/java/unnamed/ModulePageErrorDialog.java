/*
 * ModulePageLoader posts this when loading throws. It shows the exception's message in a dialog
 * whose positive button retries the load and whose negative button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable
{
    ModulePageErrorDialog(ModulePageLoader loader, Exception exception)
    {
        this.loader = loader;
        this.exception = exception;
    }

    /**
     * Package-private so that both button listeners can reach the module page view through it.
     */
    final ModulePageLoader loader;
    private Exception exception = null;

    @Override
    public final void run()
    {
        new AlertDialog.Builder(ModulePageView.getActivity(loader.modulePageView))
        .setIcon(R.drawable.errorsign).setTitle(R.string.DialogTitleExplanation)
        .setMessage(exception.getMessage())
        .setPositiveButton(R.string.RemindRetry, new ErrorDialogRetryListener(this))
        .setNegativeButton(R.string.FoodChooseActivityTitle, new ErrorDialogFinishListener(this))
        .show();
    }
}
