package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

/**
 * Posted through the cart view's handler to show the server's message after a cart submission
 * reports failure, or the request failed text when the submission could not be made.
 */
final class CartSubmitResultUpdater
  implements Runnable
{
  private CartSubmitRunnable runnable;
  private CartSubmitResult result;

  CartSubmitResultUpdater(CartSubmitRunnable runnable, CartSubmitResult result)
  {
    this.runnable = runnable;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.runnable.starter.listener.cartView, WeShopOrderCartView.getActivity(this.runnable.starter.listener.cartView), this.result.status.message);
  }
}
