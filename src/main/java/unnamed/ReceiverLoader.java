package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

/**
 * Loads the receiver on a worker thread and opens action type 210 with it, expecting a result
 * under request code 60234.
 */
final class ReceiverLoader
  implements Runnable
{
  private CartAddressPickClickListener clickListener;

  ReceiverLoader(CartAddressPickClickListener paramCartAddressPickClickListener)
  {
    this.clickListener = paramCartAddressPickClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      AddressInfo localAddressInfo = ApiClient.loadReceiver((Context)WeShopOrderCartView.getActivity(this.clickListener.cartView));
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.clickListener.cartView), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 210;
      localIntent.putExtra("ReceiverInfo", localAddressInfo);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.clickListener.cartView).startActivityForResult(localIntent, 60234);
      // The dialog is dismissed whether the load succeeds or throws, and a failure is only logged.
      WeShopOrderCartView.getLoadingDialog(this.clickListener.cartView).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.clickListener.cartView).dismiss();
    }
  }
}
