/*
 * Handles the confirm button of a dialog for an order group's second action. Before launching, it
 * appends "&itemid=" and "&OID=" from the group's first product to the second action's parameter,
 * and "&toUID=" with the seller id to the first action's parameter, each only when absent. It then
 * marks the second action launched and launches it in the order view's container layout.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

final class OrderActionConfirmListener
  implements DialogInterface.OnClickListener
{
  private SecondActionClickListener clickListener;

  OrderActionConfirmListener(SecondActionClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The group needs at least two actions and one product. The substring checks keep repeated
    // confirms from appending the same parameter twice.
    if (((ActionItem)this.clickListener.group.actions.get(1)).actionParam.indexOf("itemid") < 0)
    {
      ActionItem action = (ActionItem)this.clickListener.group.actions.get(1);
      action.actionParam = (action.actionParam + "&itemid=" + ((OrderProduct)this.clickListener.group.products.get(0)).itemId);
    }
    if (((ActionItem)this.clickListener.group.actions.get(1)).actionParam.indexOf("OID") < 0)
    {
      ActionItem action = (ActionItem)this.clickListener.group.actions.get(1);
      action.actionParam = (action.actionParam + "&OID=" + ((OrderProduct)this.clickListener.group.products.get(0)).orderId);
    }
    if (((ActionItem)this.clickListener.group.actions.get(0)).actionParam.indexOf("toUID") < 0)
    {
      ActionItem action = (ActionItem)this.clickListener.group.actions.get(0);
      action.actionParam = (action.actionParam + "&toUID=" + this.clickListener.group.sellerId);
    }
    ((ActionItem)this.clickListener.group.actions.get(1)).launched = true;
    ActionLauncher.launch(this.clickListener.adapter.activity, (ActionItem)this.clickListener.group.actions.get(1), WeShopMyOrderView.getContainerLayout(this.clickListener.adapter.orderView), null, null);
  }
}
