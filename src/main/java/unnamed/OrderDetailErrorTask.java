package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

/**
 * Shows the message of the caught exception; if getMessage returns null, that null is passed on
 * unchanged.
 */
final class OrderDetailErrorTask implements Runnable {
    private OrderDetailLoader loader;
    private Exception error;

    OrderDetailErrorTask(OrderDetailLoader paramOrderDetailLoader,
                         Exception paramException) {
        loader = paramOrderDetailLoader;
        error = paramException;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(loader.page), this.error.getMessage());
    }
}
