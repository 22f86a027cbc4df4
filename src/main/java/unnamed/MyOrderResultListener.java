/*
 * Reloads the order list from page one when an activity returns result code 60235, whatever the
 * request code. Other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopMyOrderView;

public final class MyOrderResultListener implements ActivityResultListener {
	private WeShopMyOrderView orderView;

	public MyOrderResultListener(WeShopMyOrderView weShopMyOrderView) {
		orderView = weShopMyOrderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			// Clearing first keeps the reload from adding to the old entries.
			WeShopMyOrderView.getOrders(orderView).clear();
			WeShopMyOrderView.setPageIndex(orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(orderView)).start();
		}
	}
}
