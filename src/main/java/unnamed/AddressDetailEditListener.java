/*
 * Handles the edit click on the address detail view by opening BaseActivity for a result (request
 * code 60234) with IsModify set to true, the current ReceiverInfo and an ActionItem of type 213.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public AddressDetailEditListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
        // startActivityForResult returns without waiting for the edit screen, so the dialog only
        // covers building and sending the intent.
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
    }
}
