/*
 * Positive-button handler of the exit dialog built by HtmlTouchListener. It sets the HTML
 * activity's result to OK, asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3473680.MyApplication;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	private HtmlTouchListener parent;

	ExitConfirmListener(HtmlTouchListener htmlTouchListener) {
		parent = htmlTouchListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
