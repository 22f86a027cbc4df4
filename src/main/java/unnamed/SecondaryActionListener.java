/*
 * Opens the post action of a tapped feed banner through ActionLauncher, then flags the personal
 * center view to reload its user info.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class SecondaryActionListener implements View.OnClickListener {
	private PersonalCenterFeedAdapter adapter;
	private FeedItem item;

	SecondaryActionListener(PersonalCenterFeedAdapter personalCenterFeedAdapter, FeedItem feedItem) {
		this.adapter = personalCenterFeedAdapter;
		this.item = feedItem;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(this.adapter.activity, this.item.post.action, null);
		WeShopPersonalCenterView.setNeedsUserInfoReload(this.adapter.centerView, true);
	}
}
