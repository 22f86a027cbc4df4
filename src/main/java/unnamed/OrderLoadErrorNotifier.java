/*
 * Shows the message of an exception thrown while loading orders. It runs on the order view's
 * handler after OrderLoadTask has cleared the loading flag.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

final class OrderLoadErrorNotifier
  implements Runnable
{
  private OrderLoadTask task;
  private Exception exception;

  OrderLoadErrorNotifier(OrderLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.orderView, WeShopMyOrderView.getActivity(this.task.orderView), this.exception.getMessage());
  }
}
