/*
 * Download listener for the web view that asks before downloading: it shows a dialog with confirm
 * and cancel buttons, and confirm hands the download URL to DownloadConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.InnerWebView;

public final class DownloadPrompter implements DownloadListener
{
	public DownloadPrompter(InnerWebView innerWebView) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.ic_launcher)
		.setTitle(R.string.dialog_title).setMessage(R.string.download_prompt)
		.setPositiveButton(R.string.btn_confirm,new DownloadConfirmListener(this, url))
		.setNegativeButton(R.string.btn_cancel, new CancelClickListener(this))
		.show();
	}
}
