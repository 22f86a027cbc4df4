/*
 * Click listener on the option list that opens LocalSettingsActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.LocalSettingsActivity;

final class SettingsButtonListener implements View.OnClickListener {

	SettingsButtonListener(OptionListAdapter adapter) {
		owner = adapter;
	}

	// 本地设置事件
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
		owner.activity.startActivity(intent);
	}

	private OptionListAdapter owner;
}
