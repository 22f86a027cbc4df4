/*
 * Runnable that reloads a page's order detail. It requests it with the query of the stored detail,
 * stores the result, then either posts a failure notice or shows it.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable {
    /**
     * 请求数据接口
     */
    final WeShopOrderDetailPage page;

    public OrderDetailLoader(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

    public final void run() {
        try {
            // The query argument is read before setOrderDetail replaces the stored detail.
            WeShopOrderDetailPage.setOrderDetail(page, ApiClient.getOrderDetail(WeShopOrderDetailPage
                    .getActivity(page), WeShopOrderDetailPage.getOrderDetail(page).query));
            if (!WeShopOrderDetailPage.getOrderDetail(page).status.success) {
                WeShopOrderDetailPage.getUiHandler(page).post(
                        new OrderDetailFailedNotifier(this));
            } else {
                this.page.showOrderDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(page).post(

                    new OrderDetailErrorTask(this, e));
        }
    }
}
