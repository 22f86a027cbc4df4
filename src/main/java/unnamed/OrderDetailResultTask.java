package unnamed;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

/**
 * Runs the page's loader on a new thread only when the stored code equals 60235.
 */
final class OrderDetailResultTask implements Runnable {
    private OrderDetailResultListener listener;
    private int requestCode;

    OrderDetailResultTask(OrderDetailResultListener listener, int i) {
        this.listener = listener;
        this.requestCode = i;
    }

    @Override
    public final void run() {
        if (this.requestCode == 60235) {
            Thread newthread = new Thread(WeShopOrderDetailPage.getLoader(this.listener.page));
            newthread.start();
        }

    }
}
