/*
 * Binds each comment in the shared list to a row view and wires the row's reply, delete, approval
 * and avatar taps to their listeners. Rows are recycled through a view holder stored as the view's
 * tag, so each bind must set every control's visibility and content again. When the host's action
 * is of type 222, the row shows the approval counter instead of the reply button. The adapter
 * holds the same list that the host view fills and clears, so getCount follows those changes after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {

	final WeShopCommentListView listView;
	BaseActivity activity;
	/**
	 * Avatar side in pixels for 40 dp, used both as the requested image size and as the display
	 * size.
	 */
	private int avatarSize;
	/**
	 * Holds CommentItem entries, which the click listeners read by position.
	 */
	ArrayList   comments;
	private LayoutInflater inflater;

	public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, ListScrollState config, ArrayList comments) {
		super(activity, config, comments);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.comments = comments;
		this.avatarSize = BitmapUtils.dipToPx(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Each id is the row's position, so ids shift when an earlier comment is removed.
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder itemHolder = null;
		CommentItem c = (CommentItem) this.comments.get(position);
		// A missing comment or avatar URL returns the recycled view unchanged, and that view is
		// null when there was none to reuse.
		if ((c == null) || (c.avatarUrl == null)) return convertView;
		// A tagged view already has its holder. An untagged one is inflated fresh, and its
		// children are looked up once.
		if ((convertView != null) && (convertView.getTag() != null)) {
			itemHolder = (CommentViewHolder) convertView.getTag();
		} 
		else {
			convertView = this.inflater.inflate(R.layout.comment_list_item, null);
			itemHolder = new CommentViewHolder(this.listView);
			itemHolder.avatarImage = ((ImageView) convertView.findViewById(R.id.item_avatar));
			itemHolder.nameText = ((TextView) convertView.findViewById(R.id.item_name));
			itemHolder.badgeIcon = ((ImageView) convertView.findViewById(R.id.comment_badge));
			itemHolder.bodyText = ((TextView) convertView.findViewById(R.id.comment_body_text));
			itemHolder.timeText = ((TextView) convertView.findViewById(R.id.item_secondary_text));
			itemHolder.replyButton = ((ImageView) convertView.findViewById(R.id.comment_reply_button));
			itemHolder.deleteText = ((TextView) convertView.findViewById(R.id.comment_delete_text));
			itemHolder.picGrid = ((LayoutImageView) convertView.findViewById(R.id.item_pictures));
			itemHolder.approvalText = ((TextView) convertView.findViewById(R.id.comment_approval_text));
			itemHolder.approvalLayout = ((LinearLayout) convertView.findViewById(R.id.comment_approval_layout));
			convertView.setTag(itemHolder);
		}
		if (WeShopCommentListView.getAction(this.listView).type == 222) {
			itemHolder.approvalLayout.setVisibility(View.VISIBLE);
			itemHolder.replyButton.setVisibility(View.GONE);
			itemHolder.approvalText.setText(this.activity.getResources().getString(R.string.comment_approval_label) + " " + c.approvalCount);
		} 
		else {
			itemHolder.replyButton.setVisibility(View.VISIBLE);
			itemHolder.approvalLayout.setVisibility(View.GONE);
		}
		if ((c.images == null) || (c.images.size() <= 0)) {
			itemHolder.picGrid.setVisibility(View.GONE);
		} 
		else {
			itemHolder.picGrid.setVisibility(View.VISIBLE);
			itemHolder.picGrid.setImageResource(this.activity, c.images);
		}
		// An empty avatar URL hides the image, and the name, body and time below follow the same
		// empty-string rule.
		if (!c.avatarUrl.equals("")) {
			itemHolder.avatarImage.setVisibility(View.VISIBLE);
			this.activity.imageLoader.displayImageWithPlaceholder(this.activity, ApiClient.getImageUrl(this.activity, c.avatarUrl, this.avatarSize, this.avatarSize), itemHolder.avatarImage, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
		} 
		else {
			itemHolder.avatarImage.setVisibility(View.GONE);
		}
		if (!c.userName.equals("")) {
			itemHolder.nameText.setVisibility(View.VISIBLE);
			itemHolder.nameText.setText(c.userName);
		} 
		else {
			itemHolder.nameText.setVisibility(View.GONE);
		}
		// Badge 0 hides the icon, 1 uses the first drawable, and any other value uses the second.
		if (c.badgeType != 0) {
			itemHolder.badgeIcon.setVisibility(View.VISIBLE);
			if (c.badgeType == 1) {
				itemHolder.badgeIcon.setImageResource(R.drawable.comment_badge_type1);
			} 
			else {
				itemHolder.badgeIcon.setImageResource(R.drawable.comment_badge_other);
			}
		} 
		else {
			itemHolder.badgeIcon.setVisibility(View.GONE);
		}
		if (!c.content.equals("")) {
			itemHolder.bodyText.setVisibility(View.VISIBLE);
			itemHolder.bodyText.setText(c.content);
		} 
		else {
			itemHolder.bodyText.setVisibility(View.GONE);
		}
		if (!c.time.equals("")) {
			itemHolder.timeText.setVisibility(View.VISIBLE);
			itemHolder.timeText.setText(c.time);
		} 
		else {
			itemHolder.timeText.setVisibility(View.GONE);
		}
		// Only deletable comments show the delete text and get a listener carrying this row's
		// position.
		if (c.deletable) {
			itemHolder.deleteText.setVisibility(View.VISIBLE);
			itemHolder.deleteText.setOnClickListener(new CommentListDeleteClickListener(this, c, position));
		} 
		else {
			itemHolder.deleteText.setVisibility(View.GONE);
		}
		// New listeners are set on every bind, so a recycled row never acts on the comment it
		// showed before.
		itemHolder.replyButton.setOnClickListener(new CommentReplyClickListener(this, c, position));
		itemHolder.approvalLayout.setOnClickListener(new CommentApprovalClickListener(this, c, itemHolder));
		itemHolder.avatarImage.setOnClickListener(new CommentAuthorClickListener(this, c));
		return convertView;
	}
}
