/*
 * Caches the single text view of an order submit coupon row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderSubmitSummaryHolder {
    TextView text;

    OrderSubmitSummaryHolder(WeShopOrderSubmitView orderSubmitView) {

    }

}
