/*
 * Runs on the pay activity's handler after a confirmed payment. It dismisses the check dialog,
 * sets result 1 and finishes the activity, then opens BaseActivity for result 60234 with an
 * ActionItem of type 200003, buyok true, the toUID, and the listener's resultCode as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.WeShopPayActivity;

final class PaySuccessTask implements Runnable {
	private PayCheckTask owner;

	PaySuccessTask(PayCheckTask payCheckTask) {
		this.owner = payCheckTask;
	}

	@Override
	public final void run() {
		owner.dialog.dismiss();
		owner.owner.activity.setResult(1);
		owner.owner.activity.finish();
		final Intent intent = new Intent(owner.owner.activity.getBaseContext(),
				BaseActivity.class);
		final ActionItem actionItem = new ActionItem();
		actionItem.type = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.owner.activity));
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("ResultCode", owner.owner.resultCode);
		owner.owner.activity.startActivityForResult(intent, 60234);
	}
}
