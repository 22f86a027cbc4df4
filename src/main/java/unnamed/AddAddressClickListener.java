/*
 * Opens the screen for entering a new receiver address when the add button is clicked. It launches
 * BaseActivity for a result under request code 60234, which AddressListResultHandler matches to
 * reload the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * 用于添加收货地址
 */
final class AddAddressClickListener implements View.OnClickListener {
    private AddressListInitTask parent;

    AddAddressClickListener(final AddressListInitTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.parent.view).show();
        Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.parent.view), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.type	= 211;
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionitem);
        // The request code must stay 60234, because AddressListResultHandler and
        // ReceiverInfoResultHandler only act on results carrying that code.
        WeShopReceiverAddressMgtView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.parent.view).dismiss();
    }
}
