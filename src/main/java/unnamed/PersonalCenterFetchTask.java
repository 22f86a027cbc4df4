/*
 * Refetches page 1 of the home data on the thread started by PersonalCenterResultHandler, only to
 * update the user info. On success it stores the info and posts PersonalCenterFetchUpdateTask. A
 * failed status or an exception changes nothing.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * 获取个人信息
 *  PersonalCenterFetchUpdateTask => runOnUiThread;
 */
final class PersonalCenterFetchTask implements Runnable {
	final PersonalCenterResultHandler parent;

	PersonalCenterFetchTask(final PersonalCenterResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			final HomePageData result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.parent.view), WeShopPersonalCenterView.getActionItem(this.parent.view).actionParam, 1, 20);
			if(result.status.success) {
				WeShopPersonalCenterView.setUserInfo(this.parent.view, result.userInfo);
				WeShopPersonalCenterView.getHandler(this.parent.view).post(new PersonalCenterFetchUpdateTask(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
