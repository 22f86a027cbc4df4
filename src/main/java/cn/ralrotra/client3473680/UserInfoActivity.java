package cn.ralrotra.client3473680;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * The saved user name and the account dialog (logout, or login/register for a guest).
 */
public class UserInfoActivity extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new UserInfoView(this, this));
	}
}
