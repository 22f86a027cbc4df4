/*
 * Holds the views of one comment row of the detail page. The constructor ignores the adapter and
 * sets nothing, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.LayoutImageView;

final class DetailCommentViewHolder {
	ImageView avatarView, statusIcon, deleteIcon;
	TextView titleView, timeView, contentView, replyView;
	LayoutImageView imagesView;
	
	DetailCommentViewHolder(DetailCommentAdapter adapter) {
		
	}
}
