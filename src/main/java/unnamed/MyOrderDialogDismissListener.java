/*
 * A dialog button handler for the my-orders view. A click just dismisses its dialog and changes
 * nothing about the orders.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class MyOrderDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public MyOrderDialogDismissListener(WeShopMyOrderView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
