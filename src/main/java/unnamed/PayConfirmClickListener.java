/*
 * Shows a confirmation dialog on click. OK hands off to PayExitConfirmListener, which leaves the
 * payment screen. Cancel has a null listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener {
	final WeShopPayActivity activity;

	public PayConfirmClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.exit)
				.setTitle(R.string.base_app_title)
				.setMessage(R.string.pay_confirm)
				.setPositiveButton(R.string.ok,
						new PayExitConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
