/*
 * Region picker click handler: shows the add-address view's progress dialog and starts
 * CityListLoader on a new thread, which fetches the city list and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

public final class CityListLoadListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView addressAddView;

    public CityListLoadListener(WeShopReceiverAddressAddView addressAddView) {
        this.addressAddView = addressAddView;
    }

    @Override
    public final void onClick(View view) {
        this.addressAddView.progressDialog.show();
        new Thread(new CityListLoader(this)).start();
    }
}
