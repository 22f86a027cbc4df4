/*
 * Holds references to the views of one comment row so they can be reached again without new
 * lookups. The constructor receives the list view but keeps nothing from it, so every field starts
 * null until it is set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.view.WeShopCommentListView;

public final class CommentViewHolder {
    TextView nameText;
    TextView timeText;
    TextView approvalText;
    TextView deleteText;
    TextView bodyText;
    ImageView avatarImage;
    ImageView replyButton;
    ImageView badgeIcon;
    LinearLayout approvalLayout;
    LayoutImageView picGrid;

    CommentViewHolder(WeShopCommentListView listView) {
    }
}
