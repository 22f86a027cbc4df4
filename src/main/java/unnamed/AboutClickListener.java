/*
 * Handles a tap on the about option by showing an alert on the adapter's activity, with the about
 * title, the app-title string and an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;

/**
 * Option row 4: about, the app's name.
 */
final class AboutClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	AboutClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.menu_key_about).setMessage(R.string.base_app_title).setPositiveButton(R.string.ok, null).show();
	}
}
