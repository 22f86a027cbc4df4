/*
 * Caches the views of one card row for PersonalCenterFeedAdapter, which fills subtitleView with
 * the user name, priceView with the post content and countView with the card title.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class FeedCardHolder {
	RoundImageView avatar;
	TextView countView;
	View divider;
	LinearLayout leftContainer;
	LinearLayout rightContainer;
	ImageView rightImage;
	TextView subtitleView;
	TextView titleView;
	TextView priceView;

	FeedCardHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
	}
}
