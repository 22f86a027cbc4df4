/*
 * As the page's DownloadListener, it answers each download with a confirm dialog. Confirm passes
 * the URL to DownloadConfirmListener, which opens it with an ACTION_VIEW intent; cancel goes to
 * CancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3473680.R;

/** The HTML mode asks before each download the page starts. */
final class HtmlDownloadListener implements DownloadListener {
	private final WebViewLoader loader;

	HtmlDownloadListener(WebViewLoader loader) {
		this.loader = loader;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(loader.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title)
				.setMessage(R.string.download_prompt).setPositiveButton(R.string.btn_confirm, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.btn_cancel, new CancelClickListener(this)).show();
	}
}
