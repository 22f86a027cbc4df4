/*
 * Background save for the address detail view: marks the shown ReceiverInfo as default and sends
 * it through ApiClient.modifyReceiver. On success the activity gets result code 10003 with an
 * empty intent and finishes. On a failed result or an exception the flag is restored and an
 * AddressErrorDialogTask carrying the error is posted to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;

final class AddressDetailSaveTask implements Runnable {
    final AddressDetailSaveListener listener;

    AddressDetailSaveTask(AddressDetailSaveListener addressDetailSaveListener) {
        this.listener = addressDetailSaveListener;
    }

    @Override
    public final void run() {
        // Set before the request and put back if the request fails.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = true;
        try {
            LoadResult loadResult = ApiClient.modifyReceiver(WeShopReceiverAddressDetailView.getActivity(listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));
            // A response with success false keeps the server's LoadResult, so its message reaches
            // the dialog; for example, wasDefault false is sent as true and turned back to false
            // here.
            if (!loadResult.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getHandler(listener.view).post(new AddressErrorDialogTask(this, loadResult));
            } else {
                Intent intent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
            }
            WeShopReceiverAddressDetailView.getProgressDialog(listener.view).dismiss();
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getProgressDialog(listener.view).dismiss();
            e.printStackTrace();
            WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = wasDefault;
            // An exception brings no server message, so a fresh LoadResult carries the
            // requestfailed string instead.
            LoadResult failure = new LoadResult();
            failure.message = WeShopReceiverAddressDetailView.getActivity(listener.view).getString(R.string.requestfailed);
            WeShopReceiverAddressDetailView.getHandler(listener.view).post(new AddressErrorDialogTask(this, failure));
        }
    }
}
