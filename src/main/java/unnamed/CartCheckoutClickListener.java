/*
 * Starts cart submission only after a receiver has been stored on the cart info, by showing the
 * loading dialog and posting a CartSubmitStarter to the view's handler. Without a receiver, it
 * shows a fixed prompt asking for a delivery address instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartCheckoutClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public CartCheckoutClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onClick(View v)
  {
    if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null)
    {
      WeShopOrderCartView.getLoadingDialog(this.cartView).show();
      WeShopOrderCartView.getHandler(this.cartView).post(new CartSubmitStarter(this));
      return;
    }
    WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
  }
}
