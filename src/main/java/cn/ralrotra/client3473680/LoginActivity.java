package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormLayout;

/**
 * Login by user name and password; returns RESULT_OK once signed in.
 */
public class LoginActivity extends BaseActivity {
	/** The screen's own handler (BaseActivity's). */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginFormLayout(this, this));
	}
}
