/*
 * Change-password view: it inflates widget_passwordform, wires the OK button to a
 * PasswordSubmitListener that holds the old and new password fields, and sets the change-password
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.ChangePasswordActivity;
import cn.ralrotra.client3473680.R;

public final class PasswordFormLayout extends RelativeLayout {
    public PasswordFormLayout(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.widget_passwordform, this);
        // editText1 is the old-password field and editText2 the new one; PasswordSubmitListener
        // takes them in that order.
        EditText editText1 = (EditText) findViewById(R.id.usrmanage_changepsw_oldpw_et);
        EditText editText2 = (EditText) findViewById(R.id.usrmanage_changepsw_newpw_et);
        ((TextView) findViewById(R.id.usrmanage_changepsw_ok_bt)).setOnClickListener(new PasswordSubmitListener(this, activity, editText1, editText2));
        activity.initTitleBar(getResources().getString(R.string.activity_stringchangepsw_alerttitle), null);
    }

    final ChangePasswordActivity activity;
}
