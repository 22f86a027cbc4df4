/*
 * Login form view: it inflates widget_loginform into itself, connects the login button to a
 * LoginClickListener that holds both text fields, and sets the activity's title bar to the login
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.LoginActivity;
import cn.ralrotra.client3473680.R;

public final class LoginFormLayout extends RelativeLayout {
    public LoginFormLayout(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.widget_loginform, this);
        // The fields are looked up after inflate, because findViewById only finds views already
        // added to this layout.
        EditText usernameField = (EditText)findViewById(R.id.usrmanage_login_usrnm_et);
        EditText passwordField = (EditText)findViewById(R.id.usrmanage_login_psw_et);
        ((TextView) findViewById(R.id.usrmanage_login_bt)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.initTitleBar(getResources().getString(R.string.activity_stringloginactivity), null);
    }

    final LoginActivity activity;
}
