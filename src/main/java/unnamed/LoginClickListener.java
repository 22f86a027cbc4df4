/*
 * Login button handler: it trims both fields and, when neither is empty, runs a LoginTask with
 * them on a new thread, so the network request happens off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3473680.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        String usernameString = usernameField.getText().toString().trim();
        String passwordString = passwordField.getText().toString().trim();
        // A blank or whitespace-only field makes the click do nothing.
        if (usernameString == null || passwordString == null || usernameString.equals("") || passwordString.equals(""))
            ;
        else
            (new Thread(new LoginTask(this, usernameString, passwordString))).start();
    }

    LoginClickListener(LoginFormLayout owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    /**
     * Read by LoginTask to reach the activity through owner.activity.
     */
    final LoginFormLayout owner;
    private EditText usernameField;
    private EditText passwordField;
}
