/*
 * Caches the single text view of a coupon summary row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class OrderCartSummaryHolder {
    TextView text;

    OrderCartSummaryHolder(WeShopOrderCartView weShopOrderCartView) {

    }

}
