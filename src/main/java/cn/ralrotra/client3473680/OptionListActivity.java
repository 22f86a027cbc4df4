/*
 * Builds the option menu screen. onCreate reads two flags from the intent and replaces
 * BaseActivity's content with an OptionListView. initListView fills listView with one OptionItem
 * per label. listView is public and is not set in this class, so it must be assigned before
 * initListView runs.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The option menu: settings, user info, update check, about, account management, addresses and
 * logout. HideAccount drops the user info row (the icons then shift past it).
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	public boolean fromUserInfo;
	public boolean shiftIcons;
	private LoadingDialog progressDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = LoadingDialog.create(this);
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListView(this, this), android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	public static void initListView(OptionListActivity activity) {
		int[] labels = { R.string.menu_key_setting, R.string.activity_usrmanage_usrinfosetup, R.string.update_check, R.string.menu_key_about, R.string.activityusermng, R.string.menu_key_address, R.string.logoutaction };
		ArrayList items = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			// Each item's id is its label index plus one, and ids stay the same when a row is
			// skipped. With HideAccount the user info row (index 1, id 2) is dropped and the rest
			// keep ids 1, 3, 4, 5, 6 and 7, so six rows remain.
			if (!(activity.shiftIcons && i == 1)) {
				items.add(new OptionItem(activity, activity.getString(labels[i]), i + 1));
			}
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
