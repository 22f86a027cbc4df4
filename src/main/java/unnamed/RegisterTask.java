/*
 * Registers a user. It builds a GET URL from the entered username, password and optional phone and
 * email, then sends it through HttpClient. On a success status, the returned login string goes
 * into UrlHelper and the "login" preferences, and the activity finishes with RESULT_OK. A failure
 * status leaves the activity open with nothing shown, and any exception is only printed.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client3473680.RegActivity;

import java.net.URLEncoder;

final class RegisterTask implements Runnable {
	private RegisterButtonListener host;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegisterTask(RegisterButtonListener host,
			String username, String password,
			String phone, String email) {
		this.host = host;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run() {
        try {
            RegActivity activity = this.host.owner.activity;
            String username = this.username;
            String password = this.password;
            String phone = this.phone;
            String email = this.email;
            // Each value goes through the default-charset URLEncoder.encode overload; a null
            // username or password throws there, and the catch below handles it.
            String url = UrlHelper.getBaseUrl(activity, "") + "/passport/UserReg." + UrlHelper.extension + "?UserName=" + URLEncoder.encode(username) + "&PassWord=" + URLEncoder.encode(password) + UrlHelper.getCommonParams(activity);
            // Phone and email are added only when they are non-empty.
            if (phone != null && !phone.equals("")) {
                url = url + "&UserPhone=" + URLEncoder.encode(phone);
            }
            String fullUrl = email != null && !email.equals("") ? url + "&UserEmail=" + URLEncoder.encode(email) : url;
            RegResult result = new RegResult(HttpClient.execute(activity, fullUrl, 0, false, true));
            if (result.status.success) {
                UrlHelper.loginStr = result.loginStr;
                SharedPreferences.Editor editor = this.host.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("loginstr", result.loginStr);
    			editor.putString("username", this.username);
    			// The password is stored as an empty string; UserInfoView displays an empty stored
    			// password as the passwordpublic text.
    			editor.putString("password", "");
                editor.commit();
                // RESULT_OK tells the starting activity that registration succeeded before this
                // screen closes.
                this.host.owner.activity.setResult(Activity.RESULT_OK);
                this.host.owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
