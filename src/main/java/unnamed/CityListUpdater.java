/*
 * Runs on the add-address view's handler when the city list request reports failure, and shows the
 * status message from the returned CityListInfo through showError.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

final class CityListUpdater implements Runnable {
    private CityListInfo cityList;
    private CityListLoader loader;

    CityListUpdater(CityListLoader cityListLoader, CityListInfo cityListInfo) {
        this.loader = cityListLoader;
        this.cityList = cityListInfo;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(loader.listener.addressAddView, WeShopReceiverAddressAddView.getActivity(loader.listener.addressAddView), this.cityList.status.message);
    }
}
