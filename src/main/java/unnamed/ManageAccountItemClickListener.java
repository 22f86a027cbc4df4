/*
 * Opens the account screen that matches the tapped row of the account list, always with the
 * isExtends extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3473680.ChangePasswordActivity;
import cn.ralrotra.client3473680.ChangeUsernameActivity;
import cn.ralrotra.client3473680.LoginActivity;
import cn.ralrotra.client3473680.ManageAccountActivity;
import cn.ralrotra.client3473680.UserInfoActivity;

final class ManageAccountItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
        this.layout = layout;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions follow the label order in ManageAccountLayout's adapter: 0 is rename, 1 is
        // change password, 2 is switch user through LoginActivity, and 3 is user info. Reordering
        // the labels means changing these cases.
        switch (position) {
	        case 0:
	        	intent.setClass(layout.activity, ChangeUsernameActivity.class);
	        	break;
        	case 1:
	        	intent.setClass(layout.activity, ChangePasswordActivity.class);
	        	break;
        	case 2:
	        	intent.setClass(layout.activity, LoginActivity.class);
	        	break;
        	case 3:
	        	intent.setClass(layout.activity, UserInfoActivity.class);
	        	break;
	        default:
        		break;
        }
        intent.putExtra("isExtends", true);
        layout.activity.startActivity(intent);
    }

    /**
     * Holds the activity that the new screens are started from.
     */
    private ManageAccountLayout layout;
}
