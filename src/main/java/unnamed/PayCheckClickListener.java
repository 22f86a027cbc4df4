/*
 * Dialog button handler that starts PayCheckTask on a new thread. It passes the dialog along so
 * the success path can dismiss it; PaySuccessTask later forwards resultCode.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.WeShopPayActivity;

public final class PayCheckClickListener implements
		DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	final int resultCode;

	public PayCheckClickListener(WeShopPayActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
