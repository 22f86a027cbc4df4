/*
 * Handles messages that carry a payment result string, on the thread the handler was created on.
 * Only what 1 is acted on: it hides progress, extracts the braced status code after resultStatus=,
 * and checks the string with PayResultParser against the activity's pay info. A check result of 1
 * shows an error alert. Otherwise code {9000} finishes the activity with a result and opens
 * BaseActivity, and any other code shows the string resource named alpay_error_ plus the code's
 * digits.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
	private WeShopPayActivity activity;

	public PayResultHandler2(WeShopPayActivity activityArgument) {
		super();
		activity = activityArgument;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String alipayResultStr = (String) message.obj;
			String alipayStatusCode = null;
			switch (message.what) {
			default:
				break;
			case 1:
				activity.hideProgress();

				try {
					// status code in the form "{9000}" following "resultStatus="
					int alipayStatusCodePos = alipayResultStr
							.indexOf("resultStatus=");
					// For example, with resultStatus={1234}; in the string, the substring runs
					// from just after the equals sign through the first closing brace and yields
					// {1234}.
					alipayStatusCodePos += "resultStatus=".length();
					alipayStatusCode = alipayResultStr.substring(
							alipayStatusCodePos,
							alipayResultStr.indexOf("}", alipayStatusCodePos) + 1);

					PayResultParser parser = new PayResultParser(alipayResultStr);

					if (parser.check(WeShopPayActivity.getPayConfig(activity).payInfo) == 1) {
						ApiClient.showAlert(activity,
								activity.getString(R.string.base_app_title),
								activity.getResources().getString(
										R.string.alipay_error), android.R.drawable.ic_dialog_alert);
					} else {
						if (alipayStatusCode.equals("{9000}")) {
							// Result code 60235 is passed back when the activity was opened with
							// that request code; any other request code gets result 1.
							if (WeShopPayActivity.getRequestCode(activity) != 60235) {
								activity.setResult(1);
							} else {
								activity.setResult(60235);
							}

							activity.finish();

							final Intent intent = new Intent(
									activity.getBaseContext(),
									BaseActivity.class);
							final ActionItem actionItem = new ActionItem();
							actionItem.type = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID",
									WeShopPayActivity.getToUid(activity));
							intent.putExtra("ActionItem", actionItem);
							activity.startActivityForResult(intent, 60234);
						} else {
							// The braces are stripped, so {1234} looks up the string
							// alpay_error_1234; if no such resource exists, getString throws and
							// the catch below runs.
							ApiClient
									.showAlert(activity,
											activity.getString(R.string.base_app_title),
											activity.getString(activity
													.getResources()
													.getIdentifier(
															"alpay_error_"
																	+ alipayStatusCode
																			.substring(
																					1,
																					(alipayStatusCode
																							.length() - 1)),
															"string",
															activity.getPackageName())),
											R.drawable.alertbox);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure while parsing, such as a missing closing brace after the marker,
					// shows the raw result string instead.
					ApiClient.showAlert(activity,
							activity.getString(R.string.base_app_title),
							alipayResultStr, R.drawable.alertbox);
				}
				break;
			}

			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
