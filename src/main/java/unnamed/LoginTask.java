/*
 * Runs the login in the background: it sends the username and password to the server's UserLogin
 * endpoint. On success it stores the returned login string and the username, then closes the login
 * activity with RESULT_OK. Failures and exceptions are passed to the activity's handler as
 * runnables instead of touching views from this worker thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3473680.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    public final void run() {
        try {
            LoginActivity activity = listener.owner.activity;
            String username = URLEncoder.encode(usr);
            String password = URLEncoder.encode(pwd);
            // Example: for the user "a b", the URL is the base URL, then
            // /passport/UserLogin.<extension>?u=a+b&p=..., then the common parameters.
            String url = (new StringBuilder(UrlHelper.getBaseUrl(activity, ""))).append("/passport/UserLogin.").append(UrlHelper.extension).append("?").toString() + (new StringBuilder("u=")).append(username).append("&p=").append(password).toString() + UrlHelper.getCommonParams(activity);
            RegResult regResult = new RegResult(HttpClient.request(activity, url, 0, false, true));
            if (regResult.status.success) {
                UrlHelper.loginStr = regResult.loginStr;
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", regResult.loginStr);
                editor.putString("username", usr);
                // The password itself is not kept; an empty string is saved over any earlier
                // value.
                editor.putString("password", "");
                editor.commit();
                listener.owner.activity.setResult(Activity.RESULT_OK);
                listener.owner.activity.finish();
            } else {
                LoginActivity.getHandler(listener.owner.activity).post(new LoginFailedRunnable(this, regResult));
            }
        } catch (Exception e) {
            LoginActivity.getHandler(listener.owner.activity).post(new LoginErrorRunnable(this, e));
        }
    }

    final LoginClickListener listener;
    private String usr;
    private String pwd;
    LoginTask(LoginClickListener listener, String username, String password) {
        this.listener = listener;
        usr = username;
        pwd = password;
    }
}
