/*
 * Fetches the top-level city list on a worker thread and decides what follows. A failed status
 * shows the server message through CityListUpdater. A successful list with cities opens the picker
 * in BaseActivity for request code 60234, which CityPickResultListener handles. An empty list or
 * an exception shows the generic try-later error through CityListErrorPoster, and the progress
 * dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
    final CityListLoadListener listener;

    CityListLoader(CityListLoadListener cityListLoadListener) {
        this.listener = cityListLoadListener;
    }

    @Override
    public final void run() {
        Intent intent;
        Bundle bundle;
        try {
            CityListInfo cityListInfo = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(listener.addressAddView), 1);
            if (!cityListInfo.status.success) {
                WeShopReceiverAddressAddView.getHandler(listener.addressAddView).post(new CityListUpdater(this, cityListInfo));
            } else if (cityListInfo.hasCities) {
                intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.addressAddView), BaseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("cityListInfo", cityListInfo);
                // The list goes into the bundle serialized, with level 0, and an ActionItem of
                // type 200005 travels with it under the ActionItem key.
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.type = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(listener.addressAddView).startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.getHandler(listener.addressAddView).post(new CityListErrorPoster(this));
            }
            listener.addressAddView.progressDialog.dismiss();
        } catch (Exception e) {
            listener.addressAddView.progressDialog.dismiss();
            e.printStackTrace();
            WeShopReceiverAddressAddView.getHandler(listener.addressAddView).post(new CityListErrorPoster(this));
        }
    }
}
