/*
 * Runs after a successful logout: it clears the login state in memory and in preferences, returns
 * result code 10099 with the isFromUserInfo extra, shows a toast and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.R;

//退出登陆成功
final class LogoutSuccessRunnable implements Runnable {

	LogoutSuccessRunnable(LogoutRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		MyApplication.isLoggedIn = false;
		UrlHelper.loginStr = "";
		// The stored login string is blanked as well, so it does not outlive the in-memory reset.
		parent.parent.parent.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", parent.parent.parent.adapter.activity.fromUserInfo);
		parent.parent.parent.adapter.activity.setResult(10099, intent);
		Toast.makeText(parent.parent.parent.adapter.activity,
				parent.parent.parent.adapter.activity.getString(R.string.user_logout_successed),
				Toast.LENGTH_SHORT).show();
		// finish only asks for the activity to close, so the progress dialog can still be
		// dismissed on the next line.
		parent.parent.parent.adapter.activity.finish();
		OptionListActivity.getProgressDialog(parent.parent.parent.adapter.activity).dismiss();
	}

	private LogoutRunnable parent;
}
