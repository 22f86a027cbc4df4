/*
 * Feeds the receiver address list from the view's current AddressInfo, one TextView row per
 * receiver. Each row carries its own click listener that acts on that receiver.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * The rows of the receiver address list: name and mobile, then the full address.
 */
public final class AddressListAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	final BaseActivity activity;

	public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
	}

	public final int getCount() {
		AddressInfo info = WeShopReceiverAddressMgtView.getAddressInfo(view);
		// A view with no AddressInfo loaded yet gives an empty list rather than a null
		// dereference.
		return info == null ? 0 : info.receivers.size();
	}

	public final Object getItem(int position) {
		// No null check here: with no AddressInfo, getCount is 0, so no row position exists to ask
		// for.
		return WeShopReceiverAddressMgtView.getAddressInfo(view).receivers.get(position);
	}

	public final long getItemId(int position) {
		return ((ReceiverInfo) getItem(position)).id;
	}

	public final View getView(int position, View row, ViewGroup parent) {
		// Reuses a recycled row; the cast holds because this adapter only makes plain TextViews.
		TextView text = row == null ? new TextView(activity) : (TextView) row;
		ReceiverInfo receiver = (ReceiverInfo) getItem(position);
		text.setPadding(20, 20, 20, 20);
		text.setText((receiver.isDefault ? activity.getString(R.string.address_default) : "") + receiver.receiverName + "  " + receiver.mobileNumber + "\n" + receiver.fullAddress);
		// The listener is set again on every bind, so a recycled row acts on its new receiver and
		// not on the old one.
		text.setOnClickListener(new AddressRowClickListener(this, receiver));
		return text;
	}
}
