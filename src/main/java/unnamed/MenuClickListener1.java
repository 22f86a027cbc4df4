package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Option row 1: the local settings screen (background notification, hours, interval, vibrate).
 */
final class MenuClickListener1 implements View.OnClickListener {
	private final OptionListAdapter adapter;

	MenuClickListener1(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.activity.startActivity(new Intent().setClassName(adapter.activity, "cn.ralrotra.client3473680.LocalSettingsActivity"));
	}
}
