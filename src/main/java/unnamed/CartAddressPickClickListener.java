/*
 * On click, shows the cart's loading dialog. A cart without an address then opens an empty address
 * form; otherwise a ReceiverLoader thread fetches the receiver list and opens the picker. Both
 * paths use request code 60234, whose result CartActivityResultHandler consumes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartAddressPickClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public CartAddressPickClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopOrderCartView.getLoadingDialog(this.cartView).show();
    if (!WeShopOrderCartView.getCartInfo(this.cartView).hasAddress)
    {
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.type = 211;
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
      // No network request is made on this path, so the dialog is dismissed at once; on the other
      // path ReceiverLoader dismisses it.
      WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
      return;
    }
    new Thread(new ReceiverLoader(this)).start();
  }
}
