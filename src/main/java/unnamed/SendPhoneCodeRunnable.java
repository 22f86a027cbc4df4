/*
 * Asks the server, on a worker thread, to send a verification code to the entered phone number.
 */
package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeRunnable implements Runnable {
	
	final PhoneCodeClickListener listener;

	SendPhoneCodeRunnable(PhoneCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			final BaseActivity context = WeShopLoginView.getActivity(this.listener.loginView);
			final String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();			
			
			String url = UrlHelper.getBaseUrl(context, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlHelper.extension 
					+ "?phone=" + URLEncoder.encode(phone) + UrlHelper.getCommonParams(context);
			
			// Only the "StatusInfo" object of the response is read. A success posts nothing, while
			// a failure posts its message to the UI handler.
			final LoadResult result = new LoadResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
			if (!result.success) {
				WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendPhoneCodeResultRunnable(this, result));
			}							
		} catch (Exception e) {
			// An exception posts nothing, and the countdown keeps running.
			e.printStackTrace();
		}
	}
}
