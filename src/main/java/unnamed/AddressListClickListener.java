/*
 * Opens the receiver address screen by launching an action of type 210 from the option list's
 * screen, with null as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * Option row 6: the receiver addresses (action 210).
 */
final class AddressListClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	AddressListClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 210;
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
