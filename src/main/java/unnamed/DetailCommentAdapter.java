/*
 * Binds the detail page's comment list. Each row shows the avatar, name, badge, time, text and
 * images of one CommentItem, and hides any part whose data is empty. Rows are recycled through a
 * holder kept in the view tag. Click listeners built on each bind tie the row's controls to the
 * deletion, reply and user-page flows, which reach back through detailView and items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * List adapter for the detail page's comments. Each row reuses a DetailCommentViewHolder stored in the
 * view's tag.
 */
public final class DetailCommentAdapter extends BaseAdapter {
	/**
	 * Package-visible so the row listeners can reach the page's activity, handler and views
	 * through it.
	 */
	final WeShopDetailPageView detailView;
	/**
	 * The removal listener edits this list directly, and getCount and getItem read it on every
	 * call, so notifyDataSetChanged is enough to show a removal.
	 */
	ArrayList items;
	private LayoutInflater inflater;

	private int imageSize;
	
	public DetailCommentAdapter(WeShopDetailPageView detailView, ArrayList items) {
		this.detailView = detailView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
		this.items = items;
		// The avatar size in pixels for 40 dp, used both in the image request and as the loader's
		// target size.
		this.imageSize = BitmapUtils.dipToPx(WeShopDetailPageView.getActivity(this.detailView), 40F);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when an earlier item is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) this.items.get(position);
		// A null entry skips binding and returns convertView as it was given.
		if (item != null) {
			DetailCommentViewHolder holder;
			// View lookups run only when a row is inflated; a recycled view reuses the holder from
			// its tag, so every field below is reset on each bind.
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.cell_detail_comment, null);
				
				holder = new DetailCommentViewHolder(this);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_user_avatar);
				holder.titleView = (TextView) convertView.findViewById(R.id.comment_user_title);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.comment_user_status);
				holder.timeView = (TextView) convertView.findViewById(R.id.comment_user_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
				holder.deleteIcon = (ImageView) convertView.findViewById(R.id.comment_delete_icon);
				holder.replyView = (TextView) convertView.findViewById(R.id.comment_reply_text);
				holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.comment_layout_image);					
				convertView.setTag(holder);					
			} else {
				holder = (DetailCommentViewHolder) convertView.getTag();					
			}
			
			// Both a null and an empty image list hide the strip, so a recycled row never keeps a
			// previous item's images.
			if (item.images != null && item.images.size() > 0) {
				holder.imagesView.setVisibility(View.VISIBLE);
				holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(this.detailView), item.images);					
			} else {
				holder.imagesView.setVisibility(View.GONE);
			}
			
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				// The request URL and the loader both use imageSize for width and height.
				String requestUrl = ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), item.avatarUrl, this.imageSize, this.imageSize);
				WeShopDetailPageView.getActivity(this.detailView).imageLoader.displayImageWithPlaceholder(WeShopDetailPageView.getActivity(this.detailView), requestUrl, holder.avatarView, WeShopDetailPageView.getActivity(this.detailView).defaultImage, this.imageSize, this.imageSize, null, 0);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			
			if (!item.userName.equals("")) {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(item.userName);
			} else {
				holder.titleView.setVisibility(View.GONE);
			}
			
			// Badge 0 hides the icon, 1 shows the top-rank icon, and any other value shows the
			// buyer icon.
			if (item.badgeType != 0) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				if (item.badgeType == 1) {					
					holder.statusIcon.setImageResource(R.drawable.top_rank_icon);
				} else {
					holder.statusIcon.setImageResource(R.drawable.buyer_icon);
				}
			} else {
				holder.statusIcon.setVisibility(View.GONE);
			}
			
			if (!item.time.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.time);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			
			if (!item.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			
			// Only deletable items show replyView.
			if (item.deletable) {
				holder.replyView.setVisibility(View.VISIBLE);
			} else {
				holder.replyView.setVisibility(View.GONE);				
			}
			
			// Listeners are replaced on every bind, so a recycled row acts on the item and
			// position it currently shows, not the ones it was inflated for.
			holder.replyView.setOnClickListener(new CommentDeleteClickListener(this, item, position));
			holder.deleteIcon.setOnClickListener(new DetailCommentReplyClickListener(this, item, position));
			holder.avatarView.setOnClickListener(new CommentUserClickListener(this, item));
		}
		
		return convertView;
	}
}
