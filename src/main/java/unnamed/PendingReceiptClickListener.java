/*
 * Opens my orders filtered by FilterType=4 through action 232. It records 232 as the view's
 * current action first and then runs the order task with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopUserInfoView;

public final class PendingReceiptClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;

	public PendingReceiptClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 232;
		// Same action id as the pending payment listener; only the FilterType differs.
		userInfoView.setCurrentAction(userInfoView, 232);
		actionItem.actionParam = "FilterType=4";
		(new MyOrderTask(userInfoView.getActivity(userInfoView), actionItem, 1, null, null, null)).execute();
	}
}
