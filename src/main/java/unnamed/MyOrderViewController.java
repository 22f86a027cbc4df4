/*
 * Thin wrapper that passes an order result to a WeShopMyOrderView so the view shows those orders.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public class MyOrderViewController {
    public final WeShopMyOrderView orderView;

    public MyOrderViewController(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    public void refreshOrders(MyOrderResult orderResult) {
        orderView.showOrders(orderResult);
    }
}
