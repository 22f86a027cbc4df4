/*
 * Runs on the handler after an unfollow succeeds and reverses the follow on screen. It clears the
 * followed flag, lowers the count, restores the follow text, and keeps any follow id the server
 * returns.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterUnfollowedUpdater implements Runnable {
	private FollowResult data;
	private PersonalCenterUnfollowTask holder;

	PersonalCenterUnfollowedUpdater(PersonalCenterUnfollowTask holder, FollowResult data) {
		this.holder = holder;
		this.data = data;
	}

	public final void run() {
		// Cleared first, so later reads of the user info already see the user as not followed.
		WeShopPersonalCenterView.getUserInfo(this.holder.view).followed = false;
		// The count drops by one; the label shows the new count under the page's own label.
		WeShopPersonalCenterView.getCountTextView(this.holder.view).setText(String.valueOf(WeShopPersonalCenterView.getActivity(this.holder.view).getResources().getString(R.string.personal_center_text_followed)) + " " + --WeShopPersonalCenterView.getUserInfo(this.holder.view).followedCount);
		// The label is the ta string with the literal "TA" appended after it.
		WeShopPersonalCenterView.getStatusTextView(this.holder.view).setText(String.valueOf(WeShopPersonalCenterView.getActivity(this.holder.view).getResources().getString(R.string.personal_center_text_ta)) + "TA");
		// Even after an unfollow, a non-null id from the server replaces the stored one.
		if (this.data.followId != null) {
			WeShopPersonalCenterView.getUserInfo(this.holder.view).followId = this.data.followId;
		}
	}
}
