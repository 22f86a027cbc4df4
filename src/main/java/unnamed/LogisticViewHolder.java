/*
 * Keeps the views of one inflated logistic row, so LogisticAdapter can restyle a reused row. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopLogisticView;

public final class LogisticViewHolder {

    TextView timeView;
    
    TextView dayView;

    TextView descView;

    RelativeLayout background;

    LogisticViewHolder(WeShopLogisticView view) {
    }
}
