/*
 * Applies a receiver picked in another activity to the cart view. It acts only for request code
 * 60234 with result code 10002 or 10003: it reads the serialized receiver from the intent, shows
 * the name and address rows, hides the add-address row and stores the receiver on the cart info. A
 * FreightCalculator thread is started only when the receiver id differs from the id freight was
 * last calculated for, so picking the same receiver again sends no new request.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderCartView;

public final class CartActivityResultHandler
  implements ActivityResultListener
{
  final WeShopOrderCartView cartView;

  public CartActivityResultHandler(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo receiver = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (receiver != null)
      {
        WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getAddAddressView(this.cartView).setVisibility(View.GONE);
        String label = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.cart_receiver_label);
        // The mobile number takes precedence over the phone number. When both are empty, the name
        // row keeps its previous text, but the address, the id and the stored receiver are still
        // updated.
        if (!receiver.mobileNumber.equals(""))
        {
          WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiver.receiverName + "  " + receiver.mobileNumber);
        }
        else if (!receiver.phoneNumber.equals(""))
        {
          WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiver.receiverName + "  " + receiver.phoneNumber);
        }
        WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(receiver.address);
        WeShopOrderCartView.setReceiverId(this.cartView, receiver.id);
        // CartCheckoutClickListener allows submission only once this field is non-null.
        WeShopOrderCartView.getCartInfo(this.cartView).receiver = receiver;
        // Shipping fees are only recalculated when the receiver changed
        if (WeShopOrderCartView.getFreightReceiverId(this.cartView) != receiver.id)
        {
          // The id is recorded before the thread starts, so a second result for the same receiver
          // arriving meanwhile does not start another calculation.
          WeShopOrderCartView.setFreightReceiverId(this.cartView, receiver.id);
          new Thread(new FreightCalculator(this, receiver)).start();
        }
      }
    }
  }
}
