/*
 * Submits the cart and routes the outcome. It appends parameters for non-empty seller remarks and
 * selected coupons to the cart view's accumulated parameter strings, adds the cart id, receiver id
 * and order identity, and sends one request. On success it sets result code 10009 on the activity
 * and opens either the payment activity or a BaseActivity flagged "buyok". On a failed status or
 * any exception, it posts a CartSubmitResultUpdater to the view's handler, so the message is shown
 * on the handler's thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.WeShopPayActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable
  implements Runnable
{
  final CartSubmitStarter starter;

  CartSubmitRunnable(CartSubmitStarter starter)
  {
    this.starter = starter;
  }

  @Override
  public final void run()
  {
    int j = 0;
    int i = 0;
    try
    {
      while (i < this.starter.listener.cartView.notes.size())
      {
        // Each non-empty remark becomes "&sellerComment_<status>=<encoded remark>". For example,
        // status 3 with remark "a b" gives "&sellerComment_3=a+b", because URLEncoder encodes
        // spaces as plus signs.
        if (!((OrderCartNote)this.starter.listener.cartView.notes.get(i)).remark.equals(""))
        {
          WeShopOrderCartView.appendSellerCommentParam(this.starter.listener.cartView, "&sellerComment_" + ((OrderCartNote)this.starter.listener.cartView.notes.get(i)).status + "=" + URLEncoder.encode(((OrderCartNote)this.starter.listener.cartView.notes.get(i)).remark));
        }
        i++;
      }
      while (j < this.starter.listener.cartView.coupons.size())
      {
        // A coupon is sent only when it is selected and its value is not -1, as
        // "&counponId_<id>=<value>"; the parameter name is used exactly as spelled here.
        if ((((Coupon)this.starter.listener.cartView.coupons.get(j)).selected) && (((Coupon)this.starter.listener.cartView.coupons.get(j)).couponValue != -1))
        {
          WeShopOrderCartView.appendCouponParam(this.starter.listener.cartView, "&counponId_" + ((Coupon)this.starter.listener.cartView.coupons.get(j)).couponId + "=" + ((Coupon)this.starter.listener.cartView.coupons.get(j)).couponValue);
        }
        j++;
      }
      BaseActivity activity = WeShopOrderCartView.getActivity(this.starter.listener.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.starter.listener.cartView);
      // These getters return the strings the loops above appended to, so the URL carries every
      // remark and coupon parameter built there.
      String sellerComments = WeShopOrderCartView.getSellerCommentParams(this.starter.listener.cartView);
      String couponParams = WeShopOrderCartView.getCouponParams(this.starter.listener.cartView);
      long receiverId = WeShopOrderCartView.getReceiverId(this.starter.listener.cartView);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.starter.listener.cartView).orderIdentity;
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlHelper.extension + "?CartID=" + cartId + sellerComments + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + UrlHelper.getCommonParams(activity);
      CartSubmitResult submitResult = new CartSubmitResult(HttpClient.request(activity, url, 0, true, false));
      // The dialog is dismissed before branching, so neither the success screens nor the posted
      // message appear behind it.
      WeShopOrderCartView.getLoadingDialog(this.starter.listener.cartView).dismiss();
      if (submitResult.status.success)
      {
        Intent resultIntent = new Intent();
        WeShopOrderCartView.getActivity(this.starter.listener.cartView).setResult(10009, resultIntent);
        // When payment is needed, the response's transaction ids and pay type list go to the
        // payment activity, again under request code 60234.
        if (submitResult.needPayment)
        {
          Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.starter.listener.cartView), WeShopPayActivity.class);
          payIntent.putExtra("TIDs", submitResult.tids);
          payIntent.putExtra("PayTypeList", submitResult.payTypeList);
          WeShopOrderCartView.getActivity(this.starter.listener.cartView).startActivityForResult(payIntent, 60234);
          return;
        }
        Intent buyOkIntent = new Intent(WeShopOrderCartView.getActivity(this.starter.listener.cartView), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        // Without payment, an action item of type 200003 and the "buyok" flag are passed to a
        // BaseActivity.
        actionItem.type = 200003;
        buyOkIntent.putExtra("buyok", true);
        buyOkIntent.putExtra("ActionItem", actionItem);
        WeShopOrderCartView.getActivity(this.starter.listener.cartView).startActivityForResult(buyOkIntent, 60234);
        return;
      }
      WeShopOrderCartView.getHandler(this.starter.listener.cartView).post(new CartSubmitResultUpdater(this, submitResult));
      return;
    }
    catch (Exception e)
    {
      WeShopOrderCartView.getLoadingDialog(this.starter.listener.cartView).dismiss();
      e.printStackTrace();
      // A failed request shows the request failed text the same way as a failed status.
      CartSubmitResult failedResult = new CartSubmitResult(new JsonNode(null));
      failedResult.status.message = WeShopOrderCartView.getActivity(this.starter.listener.cartView).getString(R.string.requestfailed);
      WeShopOrderCartView.getHandler(this.starter.listener.cartView).post(new CartSubmitResultUpdater(this, failedResult));
    }
  }
}
