/*
 * Applies a receiver chosen in the address screens to the order-submit view. It acts only for
 * request code 60234 with result code 10002 or 10003, reading a ReceiverInfo extra. It shows the
 * receiver block with name, phone and address, hides the empty hint, and stores the receiver id
 * and object on the view, which the submit click listener requires. When the receiver's city
 * differs from the stored area id, it records the new city and fetches a fresh price on a new
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class ReceiverAddressResultListener implements ActivityResultListener {

	final WeShopOrderSubmitView orderView;

	public ReceiverAddressResultListener(WeShopOrderSubmitView weShopOrderSubmitView) {
		orderView = weShopOrderSubmitView;
	}

	@Override
	public final void onActivityResult(int requestcode, int resultcode, Intent data) {
		if ((requestcode == 60234)
				&& (resultcode == 10002 || resultcode == 10003)) {

			ReceiverInfo receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			// A missing extra leaves the view unchanged.
			if (receiver != null) {
				WeShopOrderSubmitView.getReceiverLayout(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneText(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressText(orderView).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverEmptyHint(orderView).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameText(orderView).setText(receiver.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneText(orderView).setText(receiver.mobileNumber);
				WeShopOrderSubmitView.getReceiverAddressText(orderView).setText(receiver.address);

				WeShopOrderSubmitView.setReceiverId(orderView, receiver.id);
				WeShopOrderSubmitView.getOrderInfo(orderView).receiver = receiver;
				// A different delivery area needs a fresh price
				if (!(WeShopOrderSubmitView.getAreaId(orderView) == receiver.cityId)) {
					WeShopOrderSubmitView.setAreaId(orderView, receiver.cityId);
					new Thread(new PriceRefreshRunnable(this)).start();
				}
			}
		}
	}
}
