/*
 * Change-username view: it inflates widget_usernameform, gives the OK button a
 * UsernameSubmitListener that holds the old and new name fields, and titles the screen with the
 * rename string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.ChangeUsernameActivity;
import cn.ralrotra.client3473680.R;

public final class UsernameFormLayout extends RelativeLayout {
    public UsernameFormLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.widget_usernameform, this);
        // The fields are found after inflate, which adds them to this layout, and the old-name
        // field is passed before the new-name field.
        EditText oldNameInput = (EditText) findViewById(R.id.usrmanage_changeusrnm_oldnm_et);
        EditText newNameInput = (EditText) findViewById(R.id.usrmanage_changeusrnm_newnm_et);
        ((TextView) findViewById(R.id.usrmanage_changeusrnm_ok_bt)).setOnClickListener(new UsernameSubmitListener(this, activity, oldNameInput, newNameInput));
        activity.initTitleBar(getResources().getString(R.string.activity_stringchangeusrname_alerttitle), null);
    }

    final ChangeUsernameActivity activity;
}
