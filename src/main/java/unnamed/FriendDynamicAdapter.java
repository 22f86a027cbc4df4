/*
 * Adapts a list of DynamicItem for the friends' feed using two view types. Type 0 is for entries
 * with at least one picture, inflated from friend_dynamic_item; type 1 is for the rest, from
 * friend_dynamic_item_alt. Each type caches its widgets in its own holder, stored as the row's
 * tag, so recycled rows skip findViewById. Both paths load the avatar as a round image and set
 * name, time and title. Only the first passes the pictures, and only the second shows the count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

/**
 * Rows of the friends' feed: entries with pictures use FriendDynamicHolder, the others
 * FriendDynamicAltHolder with their count.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * Read on every call and never copied, so changes to this list show once notifyDataSetChanged
	 * is called.
	 */
	public ArrayList items;
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	private final LayoutInflater inflater;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Must match the two values getItemViewType returns (0 and 1), so the list recycles a row only
	 * into a row of the same layout.
	 */
	public final int getViewTypeCount() {
		return 2;
	}

	public final int getItemViewType(int i) {
		// One picture or more gives type 0 and an empty images list gives type 1. For example, 3
		// images gives 0.
		return ((DynamicItem) this.items.get(i)).images.size() > 0 ? 0 : 1;
	}

	public final View getView(int i, View convertView, ViewGroup parent) {
		DynamicItem item = (DynamicItem) this.items.get(i);
		// 40dp converted to pixels, passed as both width and height to getImageUrl and to the
		// image loader.
		int size = BitmapUtils.dipToPx(this.activity, 40.0f);
		if (getItemViewType(i) == 0) {
			FriendDynamicHolder holder;
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.friend_dynamic_item, null);
				holder = new FriendDynamicHolder(this.view);
				holder.avatarImage = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleText = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.dynamic_images);
				holder.iconImage = (ImageView) convertView.findViewById(R.id.dynamic_icon);
				holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_comment_layout);
				holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_like_layout);
				convertView.setTag(holder);
			} else {
				// The cast relies on the list handing back only a row of the same view type, whose
				// tag is the holder set in the branch above.
				holder = (FriendDynamicHolder) convertView.getTag();
			}
			this.activity.imageLoader.displayRoundImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, size, size), holder.avatarImage, size, size, null, 0);
			holder.nameText.setText(item.userName);
			holder.timeText.setText(item.time);
			holder.titleText.setText(item.title);
			holder.contentText.setText(item.content);
			// The images view receives the item's list of ImageItem objects, each holding one URL.
			holder.imagesView.setImageResource(this.activity, item.images);
		} else {
			FriendDynamicAltHolder holder;
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.friend_dynamic_item_alt, null);
				holder = new FriendDynamicAltHolder(this.view);
				holder.avatarImage = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleText = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.countText = (TextView) convertView.findViewById(R.id.dynamic_count);
				holder.iconImage = (ImageView) convertView.findViewById(R.id.dynamic_icon);
				holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_comment_layout);
				holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_like_layout);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicAltHolder) convertView.getTag();
			}
			this.activity.imageLoader.displayRoundImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, size, size), holder.avatarImage, size, size, null, 0);
			holder.nameText.setText(item.userName);
			holder.timeText.setText(item.time);
			holder.titleText.setText(item.title);
			// For type 4 the text comes from innerItem.detail; every other type shows content.
			holder.contentText.setText(item.type == 4 ? item.innerItem.detail : item.content);
			// count is an int, so it is turned into a String first. setText(int) would treat the
			// number as a resource id.
			holder.countText.setText(String.valueOf(item.count));
		}
		return convertView;
	}
}
