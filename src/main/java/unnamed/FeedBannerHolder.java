/*
 * Groups nine views: a RoundImageView, four TextViews for name, phone, level and points, a
 * LinearLayout, a divider, an arrow ImageView and a LayoutImageView. The constructor ignores its
 * argument, and the package-private fields start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.component.LayoutImageView;
import cn.ralrotra.client3473680.component.RoundImageView;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class FeedBannerHolder {
    RoundImageView avatar;
    TextView nameView;
    TextView phoneView;
    TextView levelView;
    TextView pointsView;
    LinearLayout infoLayout;
    View divider;
    ImageView arrowIcon;
    LayoutImageView coverImage;

    FeedBannerHolder(WeShopPersonalCenterView view) {
    }
}
