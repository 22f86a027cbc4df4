/*
 * Adapts the personal center feed, a list of FeedItem, into two kinds of rows: type 3 items become
 * card rows held in FeedCardHolder, and type 4 items become banner rows held in FeedBannerHolder.
 * getItemViewType and getViewTypeCount keep the two row kinds in separate recycle pools, so a
 * recycled view's tag always matches the holder it is cast to. Tapping a card's image opens its
 * card action through PrimaryActionListener, and tapping a banner's info area opens its post
 * action through SecondaryActionListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class PersonalCenterFeedAdapter extends BaseAdapter {
	BaseActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater mInflater;
	final WeShopPersonalCenterView centerView;

	public PersonalCenterFeedAdapter(WeShopPersonalCenterView weShopPersonalCenterView, BaseActivity baseActivity, ArrayList arrayList) {
		this.centerView = weShopPersonalCenterView;
		this.activity = baseActivity;
		this.items = arrayList;
		this.mInflater = LayoutInflater.from(this.activity);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	/**
	 * Cards and banners have their own row views, so a recycled row is only handed to its own type.
	 */
	public final int getItemViewType(int i) {
		FeedItem feedItem = (FeedItem) this.items.get(i);
		// Null items and every type other than 4 share view type 0.
		return feedItem != null && feedItem.type == 4 ? 1 : 0;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int i, View view, ViewGroup viewGroup) {
		FeedItem feedItem = (FeedItem) this.items.get(i);
		if (feedItem == null) {
			return null;
		}
		switch (feedItem.type) {
			case 3:
				FeedCardHolder feedCardHolder = null;
				if (view == null) {
					// A fresh card row looks up each of its views once and keeps them in the tag,
					// so later binds skip findViewById.
					FeedCardHolder feedCardHolder2 = new FeedCardHolder(this.centerView);
					view = this.mInflater.inflate(R.layout.feed_card_item, null);
					feedCardHolder2.avatar = (RoundImageView) view.findViewById(R.id.item_avatar);
					feedCardHolder2.titleView = (TextView) view.findViewById(R.id.item_heading);
					feedCardHolder2.subtitleView = (TextView) view.findViewById(R.id.item_name);
					feedCardHolder2.priceView = (TextView) view.findViewById(R.id.item_secondary_text);
					feedCardHolder2.countView = (TextView) view.findViewById(R.id.item_extra_text);
					feedCardHolder2.divider = view.findViewById(R.id.item_divider);
					feedCardHolder2.leftContainer = (LinearLayout) view.findViewById(R.id.item_left_container);
					feedCardHolder2.rightContainer = (LinearLayout) view.findViewById(R.id.item_right_container);
					feedCardHolder2.rightImage = (ImageView) view.findViewById(R.id.item_right_image);
					view.setTag(feedCardHolder2);
					feedCardHolder = feedCardHolder2;
				} else {
					feedCardHolder = (FeedCardHolder) view.getTag();
				}
				// 8 is View.GONE: a card row never shows its divider, heading or left container,
				// and they are hidden again on every bind.
				feedCardHolder.divider.setVisibility(8);
				feedCardHolder.titleView.setVisibility(8);
				feedCardHolder.leftContainer.setVisibility(8);
				// Avatars are requested and displayed at 50 dp square, converted to pixels for the
				// current screen.
				if (!(feedItem.user.avatarUrl == null || feedItem.user.avatarUrl.equals(""))) {
					this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, feedItem.user.avatarUrl, BitmapUtils.dipToPx(this.activity, 50.0f)), feedCardHolder.avatar, BitmapUtils.dipToPx(this.activity, 50.0f), BitmapUtils.dipToPx(this.activity, 50.0f), null, 0);
				}
				if (!(feedItem.user.name == null || feedItem.user.name.equals(""))) {
					feedCardHolder.subtitleView.setText(feedItem.user.name);
				}
				if (!(feedItem.content == null || feedItem.content.equals(""))) {
					feedCardHolder.priceView.setText(feedItem.content);
				}
				// Only the first card image is shown.
				if (!(feedItem.card.images == null || feedItem.card.images.isEmpty())) {
					// The image is requested and displayed at the right container's current width
					// and height.
					this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, (String) feedItem.card.images.get(0), feedCardHolder.rightContainer.getWidth()), feedCardHolder.rightImage, feedCardHolder.rightContainer.getWidth(), feedCardHolder.rightContainer.getHeight(), null, 0);
				}
				if (!(feedItem.card.title == null || feedItem.card.title.equals(""))) {
					feedCardHolder.countView.setText(feedItem.card.title);
				}
				// The listener is replaced on each bind so a recycled row opens the current item's
				// card action.
				feedCardHolder.rightImage.setOnClickListener(new PrimaryActionListener(this, feedItem));
				break;
			case 4:
				FeedBannerHolder feedBannerHolder = null;
				if (view == null) {
					FeedBannerHolder feedBannerHolder2 = new FeedBannerHolder(this.centerView);
					view = this.mInflater.inflate(R.layout.feed_banner_item, null);
					feedBannerHolder2.avatar = (RoundImageView) view.findViewById(R.id.item_avatar);
					feedBannerHolder2.nameView = (TextView) view.findViewById(R.id.item_heading);
					feedBannerHolder2.phoneView = (TextView) view.findViewById(R.id.item_name);
					feedBannerHolder2.pointsView = (TextView) view.findViewById(R.id.item_secondary_text);
					feedBannerHolder2.levelView = (TextView) view.findViewById(R.id.item_extra_text);
					feedBannerHolder2.divider = view.findViewById(R.id.item_divider);
					feedBannerHolder2.infoLayout = (LinearLayout) view.findViewById(R.id.item_info_layout);
					view.findViewById(R.id.item_right_container);
					feedBannerHolder2.arrowIcon = (ImageView) view.findViewById(R.id.item_arrow);
					feedBannerHolder2.coverImage = (LayoutImageView) view.findViewById(R.id.item_pictures);
					view.setTag(feedBannerHolder2);
					feedBannerHolder = feedBannerHolder2;
				} else {
					feedBannerHolder = (FeedBannerHolder) view.getTag();
				}
				// The banner row hides its divider and heading the same way, using GONE.
				feedBannerHolder.divider.setVisibility(8);
				feedBannerHolder.nameView.setVisibility(8);
				if (!(feedItem.user.avatarUrl == null || feedItem.user.avatarUrl.equals(""))) {
					this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, feedItem.user.avatarUrl, BitmapUtils.dipToPx(this.activity, 50.0f)), feedBannerHolder.avatar, BitmapUtils.dipToPx(this.activity, 50.0f), BitmapUtils.dipToPx(this.activity, 50.0f), null, 0);
				}
				if (!(feedItem.user.name == null || feedItem.user.name.equals(""))) {
					feedBannerHolder.phoneView.setText(feedItem.user.name);
				}
				if (!(feedItem.content == null || feedItem.content.equals(""))) {
					feedBannerHolder.pointsView.setText(feedItem.content);
				}
				// post.text is set without an empty check, so it always overwrites the recycled
				// row's level text.
				feedBannerHolder.levelView.setText(feedItem.post.text);
				// 0 is View.VISIBLE: the arrow shows only when the post asks for it.
				if (feedItem.post.showArrow) {
					feedBannerHolder.arrowIcon.setVisibility(0);
				} else {
					feedBannerHolder.arrowIcon.setVisibility(8);
				}
				// Clicks on the info area, not the whole row, open the post action.
				feedBannerHolder.infoLayout.setOnClickListener(new SecondaryActionListener(this, feedItem));
				// Each image URL is wrapped in an ImageItem, in list order, before LayoutImageView
				// receives the list; with no image list the picture area is hidden instead.
				if (feedItem.post.images != null) {
					feedBannerHolder.coverImage.setVisibility(0);
					List imageList = new ArrayList();
					for (int index = 0; index < feedItem.post.images.size(); index++) {
						ImageItem imageItem = new ImageItem();
						imageItem.url = (String) feedItem.post.images.get(index);
						imageList.add(imageItem);
					}
					feedBannerHolder.coverImage.setImageResource(this.activity, imageList);
					break;
				} else {
					feedBannerHolder.coverImage.setVisibility(8);
					break;
				}
		}
		return view;
	}
}
