package cn.ralrotra.client3473680;

import android.os.Bundle;

import unnamed.RegFormLayout;

/**
 * Registration: user name, password, phone and e-mail; a new user is signed in at once.
 */
public class RegActivity extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new RegFormLayout(this, this));
	}
}
