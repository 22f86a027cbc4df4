/*
 * Handles file-chooser requests and JavaScript alerts for the HTML activity's WebView. Each
 * openFileChooser overload stores the page's ValueCallback in the activity and starts a system
 * chooser with request code 1. The activity's result handling can then hand the picked file to
 * that stored callback. Alerts appear as a native dialog that cannot be cancelled, in place of the
 * WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3473680.HtmlModeActivity;
import cn.ralrotra.client3473680.MyWebChromeClient;
import cn.ralrotra.client3473680.R;

final class FileChooserChromeClient extends MyWebChromeClient {
	private WebViewLoader owner;

	FileChooserChromeClient(WebViewLoader owner, WebChromeClient wrappedClient) {
		super(wrappedClient);
		this.owner = owner;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The three- and two-argument overloads offer only images, and they overwrite any callback
		// that is still pending.
		HtmlModeActivity.setFilePathCallback(owner.owner.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		owner.owner.activity.startActivityForResult(
				Intent.createChooser(i, owner.owner.activity
						.getString(R.string.str_pic_chooser_title)), 1);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		HtmlModeActivity.setFilePathCallback(owner.owner.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		owner.owner.activity.startActivityForResult(
				Intent.createChooser(i, owner.owner.activity
						.getString(R.string.str_pic_chooser_title)), 1);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {

		// The one-argument variant does nothing while a callback is pending, so a second request
		// cannot replace the first; it offers any file type.
		if (HtmlModeActivity.getFilePathCallback(owner.owner.activity) != null)
			return;

		HtmlModeActivity.setFilePathCallback(owner.owner.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		owner.owner.activity.startActivityForResult(
				Intent.createChooser(i, owner.owner.activity
						.getString(R.string.str_file_chooser)), 1);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity)
				.setTitle(R.string.str_app_name)
				.setMessage(message)
				.setNegativeButton(R.string.dialog_ok_button,
						new AlertDismissListener(this));
		builder.setCancelable(false);

		builder.create();
		builder.show();

		// The JsResult is cancelled at once rather than when the dialog closes. Returning true
		// tells the WebView the alert was handled.
		result.cancel();
		return true;
	}
}
