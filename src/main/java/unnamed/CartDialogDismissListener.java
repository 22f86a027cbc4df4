/*
 * A dialog button that only closes the dialog; the cart view it is given is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public CartDialogDismissListener(WeShopOrderCartView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
