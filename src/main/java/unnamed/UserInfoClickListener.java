/*
 * Opens UserInfoActivity from the options list's activity with the extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.UserInfoActivity;

/**
 * Option row 2: the user info screen.
 */
final class UserInfoClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	UserInfoClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.activity.startActivity(new Intent(adapter.activity, UserInfoActivity.class).putExtra("isExtends", true));
	}
}
