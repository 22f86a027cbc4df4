/*
 * Click handler that finishes the given WeShopArgueActivity, which closes the screen without
 * submitting anything or setting a result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.WeShopArgueActivity;

public final class FinishClickListener implements View.OnClickListener {
	private WeShopArgueActivity activity;

	public FinishClickListener(WeShopArgueActivity activityArgument) {
		this.activity = activityArgument;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
