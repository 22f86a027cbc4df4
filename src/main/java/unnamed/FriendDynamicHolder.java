/*
 * Holds the views of one friend-activity row, including an image strip; the constructor ignores
 * its argument, so every field stays null until assigned from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
	RoundImageView avatarImage;
	TextView nameText, timeText, titleText, contentText;
	LayoutImageView imagesView;	
	ImageView iconImage;
	LinearLayout commentLayout, likeLayout;

	FriendDynamicHolder(WeShopFriendDynamicView view) {
		
	}
}
