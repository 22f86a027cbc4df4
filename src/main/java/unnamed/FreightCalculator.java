/*
 * Runs on a background thread. It requests shipping fees for the cart, sending the cart id, the
 * picked receiver's city id and the view's receiver id, then posts a FreightUpdater with the
 * parsed result to the view's handler. Any exception is only printed, so the displayed freight and
 * total stay as they were.
 */
package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

final class FreightCalculator
  implements Runnable
{
  final CartActivityResultHandler handler;
  private ReceiverInfo receiver;

  FreightCalculator(CartActivityResultHandler handler, ReceiverInfo receiver)
  {
    this.handler = handler;
    this.receiver = receiver;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.handler.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.handler.cartView);
      int cityId = this.receiver.cityId;
      // CartActivityResultHandler set this id on the view before starting the thread, so it
      // matches the receiver whose city is sent.
      long receiverId = WeShopOrderCartView.getReceiverId(this.handler.cartView);
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlHelper.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlHelper.getCommonParams(activity);
      ShippingFeeResult result = new ShippingFeeResult(HttpClient.request(activity, url, 0, true, false));
      WeShopOrderCartView.getHandler(this.handler.cartView).post(new FreightUpdater(this, result));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
