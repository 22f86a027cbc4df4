/*
 * Loads the receiver list on a background thread and opens the receiver list screen with it
 * (action type 210), for a result with request code 60234. The loading dialog shown by the click
 * listener is dismissed after the screen starts. It is also dismissed after a failure, which is
 * only printed.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

final class ReceiverAddressRunnable implements Runnable {

	private ReceiverAddressClickListener owner;

	ReceiverAddressRunnable(ReceiverAddressClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		try {
			AddressInfo addressInfo = ApiClient.getReceiverList(WeShopOrderSubmitView.getActivity(owner.orderView));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.orderView), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			intent.putExtra("ReceiverInfo", addressInfo);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(owner.orderView).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getLoadingDialog(owner.orderView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(owner.orderView).dismiss();
		}
	}
}
