package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartActivityResultHandler
  implements ActivityResultListener
{
  final WeShopOrderCartView cartView;

  public CartActivityResultHandler(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.cartView = paramWeShopOrderCartView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only results for request 60234 with codes 10002 or 10003 are handled; all others are
    // ignored.
    if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
      if (localReceiverInfo != null)
      {
        WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(0);
        WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(0);
        WeShopOrderCartView.getAddAddressView(this.cartView).setVisibility(8);
        String str = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.cart_receiver_label);
        // Mobile is preferred over phone. When both are empty, the name line keeps its previous
        // text.
        if (!localReceiverInfo.mobileNumber.equals(""))
        {
          WeShopOrderCartView.getReceiverNameView(this.cartView).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobileNumber);
        }
        else if (!localReceiverInfo.phoneNumber.equals(""))
        {
          WeShopOrderCartView.getReceiverNameView(this.cartView).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
        }
        WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(localReceiverInfo.address);
        // The receiver id is stored here, so a later submit uses the new receiver.
        WeShopOrderCartView.setReceiverId(this.cartView, (long)localReceiverInfo.id);
        WeShopOrderCartView.getCartInfo(this.cartView).receiver = localReceiverInfo;
        // Shipping fees are only recalculated when the receiver changed
        if (WeShopOrderCartView.getFreightReceiverId(this.cartView) != localReceiverInfo.id)
        {
          // Recorded before the thread starts, so a repeated result for the same receiver starts
          // no second calculation.
          WeShopOrderCartView.setFreightReceiverId(this.cartView, localReceiverInfo.id);
          new Thread(new FreightCalculator(this, localReceiverInfo)).start();
        }
      }
    }
  }
}
