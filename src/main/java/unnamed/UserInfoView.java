/*
 * Builds the account screen. It inflates userinfoactivity into this layout, sets the title bar,
 * and fills three text views from the "login" preferences that RegisterTask writes. The third view
 * gets an AccountDialogClickListener carrying the stored login string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.userinfoactivity, this);
        activity.initTitleBar(getResources().getString(R.string.userinfo), null);
        SharedPreferences prefs = activity.getSharedPreferences("login", 0);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
    
        TextView userInfoTextView = (TextView) findViewById(R.id.userinfo_info);
        userInfoTextView.setText(activity.getString(R.string.myusername) + "\uff1a" + username);
        
        TextView passwordTextView = (TextView) findViewById(R.id.userinfo_password);
        // An empty stored password, which RegisterTask always saves, is shown as the
        // passwordpublic text instead of a blank.
        if ("".equals(password)) {
            password = activity.getString(R.string.passwordpublic);
        }
        passwordTextView.setText(activity.getString(R.string.mypassword) + "\uff1a" + password);
    
        TextView loginStrTextView = (TextView) findViewById(R.id.userinfo_loginstr);
        SharedPreferences sp = activity.getSharedPreferences("login", 0);
        String loginstr = sp.getString("loginstr", "");
        // With no stored login string, the view shows the logoutaction text; otherwise it keeps
        // its layout text, and the listener receives the string either way, including "".
        if (loginstr.equals("")) {
            loginStrTextView.setText(getResources().getString(R.string.logoutaction));
        }
        loginStrTextView.setOnClickListener(new AccountDialogClickListener(this, activity, loginstr));
    }
}
