/*
 * Shows a UsernameFormLayout in BaseActivity's content area in place of whatever was there. The
 * static getHandler exposes this activity's Handler.
 */
package cn.ralrotra.client3473680;

import android.os.Bundle;
import android.os.Handler;

import unnamed.UsernameFormLayout;

/**
 * 修改用户名
 * 
 */
public class ChangeUsernameActivity extends BaseActivity {

	/**
	 * Created with the activity on the main thread, so anything posted to it runs there.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new UsernameFormLayout(this, this));
	}

}
