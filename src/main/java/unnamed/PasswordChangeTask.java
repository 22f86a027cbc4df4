package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3473680.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    public final void run() {
        try {
            String s = listener.oldPasswordField.getText().toString();
            String s2 = listener.newPasswordField.getText().toString();
            ChangePasswordActivity changepswactivity = listener.owner.activity;
            ChangePasswordResult result =  new ChangePasswordResult(HttpClient.request(changepswactivity,
                    (new StringBuilder(UrlHelper.getBaseUrl(changepswactivity, "")))
                    .append("/passport/UserPswEdit.").append(UrlHelper.extension).append("?").toString()
                    + (new StringBuilder("OldPassWord=")).append(URLEncoder.encode(s)).append("&NewPassWord=").append(URLEncoder.encode(s2)).toString()
                    + UrlHelper.getAuthParams(changepswactivity), 0, false, true));
            String output = result.status.message;
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordMessageRunnable(this, output));
            if (result.status.success) {
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("password", "");
                editor.commit();
                listener.owner.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordErrorRunnable(this, e));
        }
    }

    final PasswordSubmitListener listener;
    PasswordChangeTask(PasswordSubmitListener listener1) {
        listener = listener1;
    }
}
