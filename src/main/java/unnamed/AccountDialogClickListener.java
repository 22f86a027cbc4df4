/*
 * Shows an account dialog when the bound view is clicked, and picks its content by whether the
 * login string is empty. A non-empty string gives a logout confirmation whose OK button goes to
 * LogoutConfirmListener. An empty one gives a guest prompt with login, register and next buttons,
 * each handled by a listener that reaches the activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.UserInfoActivity;

final class AccountDialogClickListener implements View.OnClickListener {
	final UserInfoView owner;
	private String loginInfo;

	AccountDialogClickListener(UserInfoView infoView,
			UserInfoActivity activity, String loginInfo) {
		this.owner = infoView;
		this.loginInfo = loginInfo;
	}

	@Override
	public final void onClick(View v) {

		// loginInfo is captured once in the constructor, so the dialog follows the login state at
		// creation time, not at click time.
		if (!loginInfo.equals("")) {
			new AlertDialog.Builder(owner.activity)
					.setIcon(R.drawable.exit)
					.setTitle(R.string.base_app_title)
					.setMessage(R.string.user_logout_confirm)
					.setPositiveButton(R.string.ok,
							new LogoutConfirmListener(this))
					.setNegativeButton(R.string.cancel,
							new LogoutCancelListener(this)).show();
		} else {
			new AlertDialog.Builder(owner.activity)
					.setIcon(R.drawable.exit)
					.setTitle(R.string.base_app_title)
					.setMessage(owner.activity.getString(R.string.guest_regtip))
					.setPositiveButton(R.string.login,
							new GuestLoginClickListener(this))
					.setNeutralButton(R.string.register,
							new RegisterClickListener(this))
					.setNegativeButton(R.string.next,
							new GuestCancelListener(this)).show();
		}

	}
}
