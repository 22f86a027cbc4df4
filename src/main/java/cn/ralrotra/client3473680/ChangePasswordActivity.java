/*
 * Shows a PasswordFormLayout in BaseActivity's content area in place of whatever was there. The
 * static getHandler exposes this activity's Handler.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.os.Handler;

import unnamed.PasswordFormLayout;

/**
 * 修改用户密码
 * 
 */
public class ChangePasswordActivity extends BaseActivity {

	/**
	 * Created with the activity on the main thread, so anything posted to it runs there.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new PasswordFormLayout(this, this));
	}
	
	
	}
