/*
 * Posted to the list activity's handler when logout fails or throws; it shows the failure toast,
 * then closes the progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.OptionListActivity;
import cn.ralrotra.client3473680.R;

//退出登陆失败
final class LogoutFailRunnable implements Runnable {

	LogoutFailRunnable(LogoutRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		// The activity is reached through the chain of logout runnable, click listener, holder and
		// adapter.
		Toast.makeText(parent.parent.parent.adapter.activity,
				parent.parent.parent.adapter.activity.getString(R.string.user_logout_failed),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(parent.parent.parent.adapter.activity).dismiss();
	}

	private LogoutRunnable parent;
}
