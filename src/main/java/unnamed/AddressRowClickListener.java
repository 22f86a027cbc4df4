/*
 * Handles a tap on one receiver row by putting the receiver in an Intent and either handing it
 * back to the calling screen or opening its detail screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * A tap on an address row: picks it for the cart (result 10002), or opens its detail (action 212).
 */
final class AddressRowClickListener implements View.OnClickListener {
	private final AddressListAdapter adapter;
	private final ReceiverInfo receiver;

	AddressRowClickListener(AddressListAdapter adapter, ReceiverInfo receiver) {
		this.adapter = adapter;
		this.receiver = receiver;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", receiver);
		// When picking, the screen returns the receiver under "ReceiverInfo" and closes; the
		// return skips the detail launch.
		if (WeShopReceiverAddressMgtView.isPicking(adapter.view)) {
			adapter.activity.setResult(10002, intent);
			adapter.activity.finish();
			return;
		}
		ActionItem item = new ActionItem();
		item.type = 212;
		intent.setClass(adapter.activity, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		// Request code 60234 tags the detail screen's answer when it comes back to this screen.
		adapter.activity.startActivityForResult(intent, 60234);
	}
}
