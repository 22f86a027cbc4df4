/*
 * Handles payment result messages for the payment list activity. For what 1 it closes the progress
 * view, reads the resultStatus code from the result text and checks the payment against the stored
 * pay info, then either finishes with the action's result or shows an error alert. Every message
 * is then passed on to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3473680.PaylistActivity;
import cn.ralrotra.client3473680.R;

public final class PayResultHandler extends Handler {
	
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message message) {
		try {
			String resultText = (String) message.obj;
			switch (message.what) {
			case 1:
				activity.dismissProgress();
				try {
					// Example: with text holding resultStatus={9000}; start points at the "{", end
					// lies just past the first "}" after it, so status is "{9000}".
					int start = resultText.indexOf("resultStatus=") + "resultStatus=".length();
					int end = resultText.indexOf("}", start) + 1;
					String status = resultText.substring(start, end);
					int checkResult = (new PayResultParser(resultText)).check(PaylistActivity.getPayResponse(activity).payInfo);
					// A check result of 1 shows the amount error, and break skips the status
					// handling.
					if (checkResult == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.info_error),
								activity.getResources().getString(R.string.payment_amount_error),
								android.R.drawable.ic_dialog_alert);
						break;
					}
						
					if (status.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						android.content.res.Resources resources = activity.getResources();
						// The braces are stripped to form a string resource name; e.g. "{4000}"
						// looks up alpay_error_4000.
						String errorName = "alpay_error_"
								+ status.substring(1, status.length() - 1);
						int errorId = resources.getIdentifier(errorName, "string", activity.getPackageName());
						ApiClient.showAlert(activity, activity.getString(R.string.info_error), 
								activity.getString(errorId), R.drawable.ic_dialog_question_mark);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// If parsing or the lookup throws, the raw result text is shown instead.
					ApiClient.showAlert(activity, activity.getString(R.string.info_error),
							(String)resultText, R.drawable.ic_dialog_question_mark);
				}
			}
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
