/*
 * Reports page load failures in the image viewer as a long toast: the loading-error string, a
 * colon, and the WebView's description. Finished pages get only the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3473680.ImageViewerActivity;
import cn.ralrotra.client3473680.R;

public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * This is the older four-argument callback, and errorCode and failingUrl are never shown to
	 * the user.
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The WebView's error description follows the loading-error text.
		Toast.makeText(activity,
				activity.getString(R.string.str_loading_error) + ": "
						+ description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
