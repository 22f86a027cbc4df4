package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

/**
 * Launches the cart's address action with the cart view's activity when clicked.
 */
public final class CartAddressClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView cartView;

  public CartAddressClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.cartView = paramWeShopOrderCartView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).addressAction, null);
  }
}
