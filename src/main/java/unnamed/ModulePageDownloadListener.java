/*
 * Intercepts downloads started from a module page's WebView and asks the user first in a dialog;
 * the URL goes to the confirm listener, and the cancel button has its own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener
{
    public ModulePageDownloadListener(ModulePageView modulePageView)
    {
    }

    @Override
    public final void onDownloadStart(String url,
        String userAgent,
        String contentDisposition,
        String mimetype,
        long contentLength)
    {
        // The dialog is built on the application's current context because the constructor keeps
        // no reference to the module page view.
        new AlertDialog.Builder(MyApplication.currentContext)
        .setIcon(R.drawable.errorsign).setTitle(R.string.DialogTitleExplanation)
        .setMessage(R.string.DownloadRequestWarning)
        .setPositiveButton(R.string.RemindLogin, new ModulePageDownloadConfirmListener(this, url))
        .setNegativeButton(R.string.download_request_cancel, new DownloadCancelListener(this))
        .show();
    }
}
