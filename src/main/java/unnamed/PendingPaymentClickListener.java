/*
 * Opens my orders filtered by FilterType=3 through action 232 on page 1. It records 232 as the
 * user-info view's current action before starting the order task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopUserInfoView;

public final class PendingPaymentClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public PendingPaymentClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 232;
		// Set before the task runs, so the view already holds 232 while the orders load.
		userInfoView.setCurrentAction(userInfoView, 232);
		actionItem.actionParam = "FilterType=3";
		(new MyOrderTask(userInfoView.getActivity(userInfoView), actionItem, 1, null, null, null)).execute();
	}
}
