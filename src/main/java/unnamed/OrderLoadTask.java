/*
 * Fetches one page of orders, 20 per page, using the view's action parameter and current page, and
 * stores the result on the view. A failed status posts an OrderLoadFailedNotifier and an exception
 * posts an OrderLoadErrorNotifier, both through the view's handler. Success calls onOrdersLoaded.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class OrderLoadTask
  implements Runnable
{
  final WeShopMyOrderView orderView;

  public OrderLoadTask(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    // The loading flag is raised before the request, and both failure paths clear it again.
    WeShopMyOrderView.setLoading(this.orderView, true);
    try
    {
      WeShopMyOrderView.setOrderResult(this.orderView, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActionParam(this.orderView), 20, WeShopMyOrderView.getPage(this.orderView)));
      if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success)
      {
        WeShopMyOrderView.setLoading(this.orderView, false);
        WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadFailedNotifier(this));
        return;
      }
      // This success path leaves the loading flag set; among the code shown, OrderListUpdater is
      // what clears it after binding a page.
      WeShopMyOrderView.onOrdersLoaded(this.orderView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopMyOrderView.setLoading(this.orderView, false);
      WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadErrorNotifier(this, e));
    }
  }
}
