/*
 * Click listener for the account management option row: a tap shows a confirmation dialog, and
 * only the positive button goes on, through a ManageAccountClickListener given this holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;

/**
 * Option row 5: asks before opening account management.
 */
final class ManageAccountHolder implements View.OnClickListener {
	final OptionListAdapter adapter;

	ManageAccountHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// This dialog sets no icon, and cancel only closes it.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.base_app_title).setMessage(R.string.activityusermng)
				.setPositiveButton(R.string.ok, new ManageAccountClickListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
