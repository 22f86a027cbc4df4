package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.main;
import cn.ralrotra.client3473680.view.WeShopMyOrderView;

/**
 * Click handler that returns from the order list to the main screen.
 */
public final class MyOrderHomeClickListener implements View.OnClickListener {
	private WeShopMyOrderView orderView;

	public MyOrderHomeClickListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Bring the existing main screen back to the top instead of opening a new one
		Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes the screens above main, and FLAG_ACTIVITY_SINGLE_TOP
		// keeps main from being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(orderView).startActivity(intent);
	}
}
