/*
 * Holds the views of one friend-activity row, with a count text but no image strip; the
 * constructor ignores its argument and leaves every field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

public final class FriendDynamicAltHolder {

	RoundImageView avatarImage;
	ImageView iconImage;	
	TextView nameText, timeText, titleText, countText, contentText;
	LinearLayout commentLayout, likeLayout;		

	FriendDynamicAltHolder(WeShopFriendDynamicView view) {

	}
}
