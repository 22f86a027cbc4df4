package unnamed;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

/**
 * Requests shipping fees for the cart, the receiver's city and the stored receiver id, then posts
 * the result to the view's handler.
 */
final class FreightCalculator
  implements Runnable
{
  final CartActivityResultHandler handler;
  private ReceiverInfo receiver;

  FreightCalculator(CartActivityResultHandler paramCartActivityResultHandler, ReceiverInfo paramReceiverInfo)
  {
    this.handler = paramCartActivityResultHandler;
    this.receiver = paramReceiverInfo;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.handler.cartView);
      String str1 = WeShopOrderCartView.getCartId(this.handler.cartView);
      int i = this.receiver.cityId;
      long l = WeShopOrderCartView.getReceiverId(this.handler.cartView);
      String str2 = UrlHelper.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlHelper.pageSuffix + "?&cartId=" + str1 + "&cityId=" + i + "&receiverId=" + l + UrlHelper.getQuery(localBaseActivity);
      ShippingFeeResult localShippingFeeResult = new ShippingFeeResult(HttpClient.request(localBaseActivity, str2, 0, true, false));
      WeShopOrderCartView.getHandler(this.handler.cartView).post(new FreightUpdater(this, localShippingFeeResult));
      return;
    }
    catch (Exception localException)
    {
      // On an exception only the trace is logged, and fees and totals stay unchanged.
      localException.printStackTrace();
    }
  }
}
