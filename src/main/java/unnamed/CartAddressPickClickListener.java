package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartAddressPickClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public CartAddressPickClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.cartView = paramWeShopOrderCartView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The dialog is shown first and dismissed on every path: here when there is no address, and in
    // ReceiverLoader otherwise.
    WeShopOrderCartView.getLoadingDialog(this.cartView).show();
    // Without a saved address, action type 211 opens with IsFirst set and IsModify cleared.
    // Otherwise the receiver is loaded on a new thread.
    if (!WeShopOrderCartView.getCartInfo(this.cartView).hasAddress)
    {
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
      localIntent.putExtra("IsModify", false);
      localIntent.putExtra("IsFirst", true);
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 211;
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
      return;
    }
    new Thread(new ReceiverLoader(this)).start();
  }
}
