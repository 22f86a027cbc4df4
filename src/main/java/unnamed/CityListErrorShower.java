/*
 * Last step of the city-list error chain: reaches the add-address view through poster, loader and
 * listener, then shows the TryLaterString resource with showError, with no detail from the server.
 */
package unnamed;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

final class CityListErrorShower implements Runnable {
    private CityListErrorPoster poster;

    CityListErrorShower(CityListErrorPoster cityListErrorPoster) {
        this.poster = cityListErrorPoster;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(poster.loader.listener.addressAddView, WeShopReceiverAddressAddView.getActivity(poster.loader.listener.addressAddView), poster.loader.listener.addressAddView.getResources().getString(R.string.TryLaterString));
    }
}
