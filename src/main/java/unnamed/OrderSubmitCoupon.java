/*
 * Holds a label and a value as strings; the constructor ignores its argument.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderSubmitCoupon {

    public String label;
    public String value;

    public OrderSubmitCoupon(WeShopOrderSubmitView orderSubmitView) {

    }
}
