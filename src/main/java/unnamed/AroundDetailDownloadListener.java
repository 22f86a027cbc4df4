/*
 * Handles a WebView download by showing a dialog on the detail view's activity. Only the confirm
 * button's listener receives the URL; the cancel button gets its own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAroundDetailView;

/**
 * Asks for confirmation before a WebView download, in a dialog over the view's screen.
 */
public final class AroundDetailDownloadListener implements DownloadListener
{
	private WeShopAroundDetailView detailView;

	public AroundDetailDownloadListener(WeShopAroundDetailView detailView) 
	{
		this.detailView = detailView;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength)
	{
		// The user agent, content disposition, MIME type and length are ignored, and only the URL
		// is passed on.
		new AlertDialog.Builder(WeShopAroundDetailView.getActivity(this.detailView)).setIcon(R.drawable.icon48).setTitle(R.string.dialog_download_title).setMessage(R.string.dialog_download_message).setPositiveButton(R.string.dialog_download_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_download_cancel, new DownloadCancelListener(this)).show();
	}	
}
