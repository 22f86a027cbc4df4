/*
 * Shows the status message of the order result stored on the view when the server reports failure.
 * OrderLoadTask posts it through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

final class OrderLoadFailedNotifier
  implements Runnable
{
  private OrderLoadTask task;

  OrderLoadFailedNotifier(OrderLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.orderView, WeShopMyOrderView.getActivity(this.task.orderView), WeShopMyOrderView.getOrderResult(this.task.orderView).status.message);
  }
}
