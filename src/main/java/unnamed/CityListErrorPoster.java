/*
 * Runs on the add-address view's handler and posts a CityListErrorShower to that same handler, so
 * the try-later error appears on a later pass of its queue.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

final class CityListErrorPoster implements Runnable {
    final CityListLoader loader;

    CityListErrorPoster(CityListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getHandler(loader.listener.addressAddView).post(new CityListErrorShower(this));
    }
}
