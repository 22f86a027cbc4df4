/*
 * Handles OK on the logout confirmation. It clears the in-memory login string and blanks the
 * stored login string, username and password in the login preferences. It then sets result 1,
 * resets TSID and haveSend in the app's default preferences, and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	private AccountDialogClickListener owner;

	LogoutConfirmListener(AccountDialogClickListener accountDialog) {
		this.owner = accountDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UrlHelper.loginStr = "";

		SharedPreferences loginSp = owner.owner.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor loginEditor = loginSp.edit();
		loginEditor.putString("loginstr", "");
		loginEditor.putString("username", "");
		loginEditor.putString("password", "");
		// commit writes synchronously, so the cleared credentials are stored before the result is
		// set and the activity finishes.
		loginEditor.commit();

		owner.owner.activity.setResult(1);

		SharedPreferences sp = owner.owner.activity.getBaseContext()
				.getSharedPreferences("cn.ralrotra.client3473680_preferences",
						Context.MODE_PRIVATE);
		final PreferenceHelper preferenceHelper = new PreferenceHelper(sp);
		preferenceHelper.putString("TSID", "");
		preferenceHelper.putBoolean("haveSend", false);

		owner.owner.activity.finish();
	}
}
