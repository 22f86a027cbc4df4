package unnamed;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public class MyOrderViewController {
    public final WeShopMyOrderView orderView;

    public MyOrderViewController(WeShopMyOrderView weshopmyorderview) {
        orderView = weshopmyorderview;
    }

    public void refreshOrders(MyOrderResult myorderresult) {
        orderView.showOrders(myorderresult);
    }
}
