/*
 * Holds the views of a two-cell row: a layout, icon, label and count for each cell. The
 * constructor ignores its argument, and the package-private fields start null until code in this
 * package sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class DualItemViewHolder {
    LinearLayout layoutFirst;
    LinearLayout layoutSecond;
    ImageView iconFirst;
    ImageView iconSecond;
    TextView labelFirst;
    TextView countFirst;
    TextView labelSecond;
    TextView countSecond;

    DualItemViewHolder(WeShopPersonalCenterView view) {
    }
}
