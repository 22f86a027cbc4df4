/*
 * On click, launches the cart info's address action through ActionLauncher, using the cart view's
 * activity as the context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartAddressClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView cartView;

  public CartAddressClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).addressAction, null);
  }
}
