/*
 * Shows the message of an exception caught while loading an order detail, using the loader's page
 * and its activity. OrderDetailLoader posts it to the page's UI handler.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private OrderDetailLoader loader;
    private Exception error;

    OrderDetailErrorTask(OrderDetailLoader loader,
                         Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(loader.page), this.error.getMessage());
    }
}
