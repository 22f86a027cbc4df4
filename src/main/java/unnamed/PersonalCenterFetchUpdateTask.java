/*
 * Fills the personal center's status and count text from the stored user info, so it must run
 * after PersonalCenterFetchTask has stored that info.
 */
package unnamed;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterFetchUpdateTask implements Runnable {
	private PersonalCenterFetchTask parent;

	PersonalCenterFetchUpdateTask(final PersonalCenterFetchTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// When isSelf is set, the status shows the personal_center_text_you string and the icon
		// starts the status animation. Otherwise it shows the personal_center_text_ta string with
		// "TA" appended, and no animation starts.
		if(WeShopPersonalCenterView.getUserInfo(this.parent.parent.view).isSelf) {
			WeShopPersonalCenterView.getStatusTextView(this.parent.parent.view).setText(WeShopPersonalCenterView.getActivity(this.parent.parent.view).getResources().getString(R.string.personal_center_text_you));
			WeShopPersonalCenterView.getStatusIconView(this.parent.parent.view).startAnimation(WeShopPersonalCenterView.getStatusAnimation(this.parent.parent.view));
		} else
			WeShopPersonalCenterView.getStatusTextView(this.parent.parent.view).setText(new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(this.parent.parent.view).getResources().getString(R.string.personal_center_text_ta))).append("TA").toString());

		// The count line is the followed text, a space, then followedCount. For example, a
		// followedCount of 12 gives the resource text followed by " 12".
		WeShopPersonalCenterView.getCountTextView(this.parent.parent.view).setText(new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(this.parent.parent.view).getResources().getString(R.string.personal_center_text_followed))).append(' ').append(WeShopPersonalCenterView.getUserInfo(this.parent.parent.view).followedCount).toString());
	}
}
