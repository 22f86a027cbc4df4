/*
 * Dialog button handler that opens ManageAccountActivity from the adapter's activity, with
 * isExtends set to true. It leaves the dialog itself alone.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3473680.ManageAccountActivity;

//未登陆时“管理账户”按钮事件
final class ManageAccountClickListener implements DialogInterface.OnClickListener {

	ManageAccountClickListener(ManageAccountHolder parent) {
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int button) {
		Intent intent = new Intent(parent.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.adapter.activity.startActivity(intent);
	}

	private ManageAccountHolder parent;
}
