/*
 * Starts order submission on click, but only once the order info has a receiver. It then shows the
 * loading dialog and runs the submit on a new thread. Without a receiver it shows a fixed prompt
 * asking for a shipping address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {

	final WeShopOrderSubmitView orderView;

	public OrderSubmitClickListener(WeShopOrderSubmitView weShopOrderSubmitView) {
		orderView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopOrderSubmitView.getOrderInfo(orderView).receiver != null) {
			WeShopOrderSubmitView.getLoadingDialog(orderView).show();
			new Thread(new OrderSubmitRunnable(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(orderView, WeShopOrderSubmitView.getActivity(orderView), "请填写收货地址！");
		}
	}
}
