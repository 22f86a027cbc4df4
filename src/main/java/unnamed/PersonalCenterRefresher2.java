package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * Switches the profile to not-followed and updates the count label and the follow button text.
 */
final class PersonalCenterRefresher2 implements Runnable {
	private FavoriteResult data;
	private PersonalCenterHolder holder;

	PersonalCenterRefresher2(PersonalCenterHolder holder2, FavoriteResult data2) {
		this.holder = holder2;
		this.data = data2;
	}

	public final void run() {
		WeShopPersonalCenterView.getProfile(this.holder.centerView).followed = false;
		// The post-decrement shows the count from before the drop. For example, a count of 5
		// displays 5 and stores 4.
		WeShopPersonalCenterView.getCountView(this.holder.centerView).setText(String.valueOf(WeShopPersonalCenterView.getHostActivity(this.holder.centerView).getResources().getString(2131165585)) + " " + WeShopPersonalCenterView.getProfile(this.holder.centerView).count--);
		WeShopPersonalCenterView.getFollowView(this.holder.centerView).setText(String.valueOf(WeShopPersonalCenterView.getHostActivity(this.holder.centerView).getResources().getString(2131165581)) + "TA");
		// A null followId keeps the stored one.
		if (this.data.followId != null) {
			WeShopPersonalCenterView.getProfile(this.holder.centerView).followId = this.data.followId;
		}
	}
}
