/*
 * Save click handler for the address detail view: shows the progress dialog, then runs
 * AddressDetailSaveTask on a new thread, which sends the request and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;

public final class AddressDetailSaveListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public AddressDetailSaveListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
        new Thread(new AddressDetailSaveTask(this)).start();
    }
}
