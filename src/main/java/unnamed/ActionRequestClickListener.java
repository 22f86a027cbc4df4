/*
 * Handles a click on the user info view by building an ActionItem of type 241, storing that same
 * type as the view's current action, and then launching it from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopUserInfoView;

public final class ActionRequestClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public ActionRequestClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void onClick(View v) {
		ActionItem action;

		action = new ActionItem();
		action.type = 241;
		userInfoView.setCurrentAction(userInfoView, 241);
		ActionLauncher.launch(userInfoView.getActivity(userInfoView), action, null);
	}
}
