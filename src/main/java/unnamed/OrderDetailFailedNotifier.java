/*
 * Shows the failure message carried in the loaded order detail's status on the order detail page,
 * using the page's activity.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

final class OrderDetailFailedNotifier implements Runnable {
    private OrderDetailLoader loader;

    OrderDetailFailedNotifier(OrderDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage
                .getActivity(loader.page), WeShopOrderDetailPage.getOrderDetail(loader.page).status.message);
    }
}
