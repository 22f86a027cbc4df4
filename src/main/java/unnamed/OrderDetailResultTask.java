/*
 * Runs on a thread started by OrderDetailResultListener. For result code 60235 it starts one more
 * thread that runs the page's loader to fetch the order detail again.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

final class OrderDetailResultTask implements Runnable {
    private OrderDetailResultListener listener;
    private int resultCode;

    OrderDetailResultTask(OrderDetailResultListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (this.resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoader(this.listener.page)).start();
        }

    }
}
