package unnamed;

import cn.ralrotra.client3473680.R;

/** Posted when the pay check finds the trade unpaid: the dialog closes and says so. */
final class PayFailedTask implements Runnable {
	private PayCheckTask owner;

	PayFailedTask(PayCheckTask owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.dialog.dismiss();
		ActionLauncher.showError(owner.owner.activity, owner.owner.activity.getString(R.string.pay_unpaid), null);
	}
}
