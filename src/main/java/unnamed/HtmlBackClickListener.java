package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;

/** The HTML mode's back button: back in the page history, or asks before leaving the app. */
final class HtmlBackClickListener implements View.OnClickListener {
	final WebViewLoader loader;

	HtmlBackClickListener(WebViewLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View v) {
		if (loader.owner.activity.webView.canGoBack()) {
			loader.owner.activity.webView.goBack();
		} else {
			new AlertDialog.Builder(loader.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_app_name)
					.setMessage(R.string.str_exit_confirm).setPositiveButton(R.string.str_ok, new ConfirmExitListener(this))
					.setNegativeButton(R.string.str_cancel, null).show();
		}
	}
}
