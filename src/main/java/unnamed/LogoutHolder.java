/*
 * Click listener for the logout option row: a tap opens a confirmation dialog, and only its
 * positive button goes on, through a LogoutDialogClickListener that is given this holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;

/**
 * Option row 7: asks before logging out on the server.
 */
final class LogoutHolder implements View.OnClickListener {
	final OptionListAdapter adapter;

	LogoutHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// Cancel has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.exit).setTitle(R.string.base_app_title).setMessage(R.string.user_logout_confirm)
				.setPositiveButton(R.string.ok, new LogoutDialogClickListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
