/*
 * OK button handler for the password form: every click starts a new thread running
 * PasswordChangeTask, without checking the fields first.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3473680.ChangePasswordActivity;

final class PasswordSubmitListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        (new Thread(new PasswordChangeTask(this))).start();
    }

    final PasswordFormLayout owner;
    /**
     * PasswordChangeTask reads these fields on its own thread when it starts, not in the click
     * handler.
     */
    final EditText oldPasswordField;
    final EditText newPasswordField;
    PasswordSubmitListener(PasswordFormLayout owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.owner = owner;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }
}
