/*
 * Runs off the UI thread after CartAddressPickClickListener has shown the loading dialog. It
 * fetches the receiver list and opens it in a BaseActivity with an action item of type 210 under
 * request code 60234, then dismisses the dialog. An exception is printed and only dismisses the
 * dialog, so no picker opens.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

final class ReceiverLoader
  implements Runnable
{
  private CartAddressPickClickListener clickListener;

  ReceiverLoader(CartAddressPickClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      AddressInfo addressInfo = ApiClient.getReceiverList(WeShopOrderCartView.getActivity(this.clickListener.cartView));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.clickListener.cartView), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.type = 210;
      intent.putExtra("ReceiverInfo", addressInfo);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.clickListener.cartView).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.clickListener.cartView).dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.clickListener.cartView).dismiss();
    }
  }
}
