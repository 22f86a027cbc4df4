/*
 * Changes the password in the background: it reads the old and new passwords from the form, sends
 * them to the UserPswEdit endpoint, and posts the server's message to the activity's handler
 * whatever the outcome. On success the saved password preference is cleared and the screen closes.
 * An exception posts an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3473680.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    public final void run() {
        try {
            String oldPassword = listener.oldPasswordField.getText().toString();
            String newPassword = listener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = listener.owner.activity;
            // Example: the old password "x&y" is sent as OldPassWord=x%26y, because URLEncoder
            // escapes characters that would break the query string.
            ChangePasswordResult result =  new ChangePasswordResult(HttpClient.request(activity,
                    (new StringBuilder(UrlHelper.getBaseUrl(activity, "")))
                    .append("/passport/UserPswEdit.").append(UrlHelper.extension).append("?").toString()
                    + (new StringBuilder("OldPassWord=")).append(URLEncoder.encode(oldPassword)).append("&NewPassWord=").append(URLEncoder.encode(newPassword)).toString()
                    + UrlHelper.getCommonParams(activity), 0, false, true));
            String output = result.status.message;
            // The message is posted before the success check, so it shows on both success and
            // rejection.
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordMessageRunnable(this, output));
            if (result.status.success) {
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                listener.owner.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordErrorRunnable(this, e));
        }
    }

    final PasswordSubmitListener listener;
    PasswordChangeTask(PasswordSubmitListener listener) {
        this.listener = listener;
    }
}
