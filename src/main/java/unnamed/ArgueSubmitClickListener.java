/*
 * On click, shows the activity's progress dialog and starts ArgueSubmitTask on a new thread, which
 * sends the request and later dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
	final WeShopArgueActivity activity;

	public ArgueSubmitClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
