/*
 * Sends the add-address form to the server on a worker thread. When the view is not in modify
 * mode, it builds a WsReceiverAdd URL from ReceiverInfo, sends it with HttpClient and parses an
 * AddressSaveResult; in modify mode it calls ApiClient.modifyReceiver instead. On success it sets
 * an activity result holding the ReceiverInfo and finishes the activity, with code 10003 after an
 * add and 10001 after a modify. Failures are shown on the view's handler through
 * AddressSaveErrorRunnable or AddressSaveFailRunnable, and the progress dialog is dismissed on
 * every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
    final AddressSaveListener listener;

    AddressSaveTask(AddressSaveListener addressSaveListener) {
        this.listener = addressSaveListener;
    }

    @Override
    public final void run() {
        Intent intent;
        try {
            LoadResult loadResult;
            if (!WeShopReceiverAddressAddView.isModify(listener.view)) {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
                // Only postCode, address, receiverName and mobileNumber go through URLEncoder, in
                // its one-argument form, which uses the platform default charset. The region ids,
                // phone fields and IsDefault are appended by plain string conversion, and
                // UrlHelper.getCommonParams adds its parameters at the end.
                String uri = (UrlHelper.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + UrlHelper.extension + "?Province=" + receiverInfo.provinceId + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + receiverInfo.areaCode + "&phoneNumber=" + receiverInfo.phoneNumber + "&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault) + UrlHelper.getCommonParams(activity);
                AddressSaveResult saveResult = new AddressSaveResult(HttpClient.request(activity, uri, 0, true, false));
                if (saveResult.status.success) {
                    Intent resultIntent = new Intent();
                    // The id assigned by the server is stored before the ReceiverInfo is put into
                    // the result, so the caller receives the saved record with its id.
                    WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = saveResult.id;
                    resultIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));

                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, resultIntent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressSaveErrorRunnable(this, saveResult));
                }
            } else {
                loadResult = ApiClient.modifyReceiver(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                if (loadResult.success) {
                    intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                } else {
                    WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressSaveFailRunnable(this, loadResult));
                }
            }
            listener.view.progressDialog.dismiss();
        } catch (Exception e) {
            listener.view.progressDialog.dismiss();
            e.printStackTrace();
            // Without a server response there is no message to show, so the requestfailed string
            // is used.
            LoadResult failure = new LoadResult();
            failure.message = WeShopReceiverAddressAddView.getActivity(listener.view).getString(R.string.requestfailed);
            WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressSaveFailRunnable(this, failure));
        }
    }
}
