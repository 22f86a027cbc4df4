package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

/**
 * Closes the dialog whichever button was pressed, with no other effect.
 */
public final class DismissDialogListener3
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener3(WeShopMyOrderView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
