/*
 * Confirm button of the logout dialog: it shows the list activity's progress dialog, then runs the
 * logout request on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.OptionListActivity;

//退出登录对话框“确定”事件
final class LogoutDialogClickListener implements DialogInterface.OnClickListener {

	LogoutDialogClickListener(LogoutHolder parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int button) {
		OptionListActivity.getProgressDialog(parent.adapter.activity).show();
		(new Thread(new LogoutRunnable(this))).start();
	}

	final LogoutHolder parent;
}
