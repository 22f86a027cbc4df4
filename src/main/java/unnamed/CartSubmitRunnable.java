package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.WeShopPayActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * Submits the cart with seller notes, selected coupons, receiver and order identity, then opens
 * payment or a BaseActivity page, or shows the server message.
 */
final class CartSubmitRunnable
  implements Runnable
{
  final CartSubmitStarter starter;

  CartSubmitRunnable(CartSubmitStarter paramCartSubmitStarter)
  {
    this.starter = paramCartSubmitStarter;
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
        // Empty remarks are skipped. Others are URL-encoded and keyed by the note's status, so
        // status 3 with "fast" gives "&sellerComment_3=fast".
        if (!((OrderCartNote)this.starter.listener.cartView.notes.get(i)).remark.equals(""))
        {
          WeShopOrderCartView.appendSellerCommentParam(this.starter.listener.cartView, "&sellerComment_" + ((OrderCartNote)this.starter.listener.cartView.notes.get(Integer.valueOf(i))).status + "=" + URLEncoder.encode(((OrderCartNote)this.starter.listener.cartView.notes.get(Integer.valueOf(i))).remark));
        }
        i++;
      }
      while (j < this.starter.listener.cartView.coupons.size())
      {
        // Only selected coupons count, and a value of -1 is skipped. Coupon 12 worth 5 gives
        // "&counponId_12=5".
        if ((((Coupon)this.starter.listener.cartView.coupons.get(j)).selected) && (((Coupon)this.starter.listener.cartView.coupons.get(Integer.valueOf(j))).couponValue != -1))
        {
          WeShopOrderCartView.appendCouponParam(this.starter.listener.cartView, "&counponId_" + ((Coupon)this.starter.listener.cartView.coupons.get(Integer.valueOf(j))).couponId + "=" + ((Coupon)this.starter.listener.cartView.coupons.get(Integer.valueOf(j))).couponValue);
        }
        j++;
      }
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.starter.listener.cartView);
      String str1 = WeShopOrderCartView.getCartId(this.starter.listener.cartView);
      String str2 = WeShopOrderCartView.getSellerCommentParams(this.starter.listener.cartView);
      String str3 = WeShopOrderCartView.getCouponParams(this.starter.listener.cartView);
      long l1 = WeShopOrderCartView.getReceiverId(this.starter.listener.cartView);
      String str4 = WeShopOrderCartView.getCartInfo(this.starter.listener.cartView).orderIdentity;
      // Parameter order is CartID, seller comments, coupons, ReceiverId, OrderIdentity, then the
      // shared query.
      String str6 = UrlHelper.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartSubmit." + UrlHelper.pageSuffix + "?CartID=" + str1 + str2 + str3 + "&ReceiverId=" + l1 + "&OrderIdentity=" + str4 + UrlHelper.getQuery(localBaseActivity);
      CartSubmitResult localCartSubmitResult = new CartSubmitResult(HttpClient.request(localBaseActivity, str6, 0, true, false));
      // Dismissed before any branching, and the exception path dismisses it too.
      WeShopOrderCartView.getLoadingDialog(this.starter.listener.cartView).dismiss();
      if (localCartSubmitResult.status.success)
      {
        Intent localIntent1 = new Intent();
        // Result code 10009 is set on success whether or not payment is needed.
        WeShopOrderCartView.getActivity(this.starter.listener.cartView).setResult(10009, localIntent1);
        if (localCartSubmitResult.needPayment)
        {
          Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.starter.listener.cartView), WeShopPayActivity.class);
          localIntent2.putExtra("TIDs", localCartSubmitResult.tids);
          localIntent2.putExtra("PayTypeList", localCartSubmitResult.payTypeList);
          WeShopOrderCartView.getActivity(this.starter.listener.cartView).startActivityForResult(localIntent2, 60234);
          return;
        }
        Intent localIntent3 = new Intent(WeShopOrderCartView.getActivity(this.starter.listener.cartView), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        // With no payment due, an action of type 200003 plus "buyok" opens in BaseActivity.
        localActionItem.type = 200003;
        localIntent3.putExtra("buyok", true);
        localIntent3.putExtra("ActionItem", localActionItem);
        WeShopOrderCartView.getActivity(this.starter.listener.cartView).startActivityForResult(localIntent3, 60234);
        return;
      }
      // A failed status shows the server message through the view's handler.
      WeShopOrderCartView.getHandler(this.starter.listener.cartView).post(new CartSubmitResultUpdater(this, localCartSubmitResult));
      return;
    }
    catch (Exception localException)
    {
      WeShopOrderCartView.getLoadingDialog(this.starter.listener.cartView).dismiss();
      localException.printStackTrace();
      // A failed request shows the request failed text the same way as a failed status.
      CartSubmitResult localFailedResult = new CartSubmitResult(new JsonNode(null));
      localFailedResult.status.message = WeShopOrderCartView.getActivity(this.starter.listener.cartView).getString(R.string.requestfailed);
      WeShopOrderCartView.getHandler(this.starter.listener.cartView).post(new CartSubmitResultUpdater(this, localFailedResult));
    }
  }
}
