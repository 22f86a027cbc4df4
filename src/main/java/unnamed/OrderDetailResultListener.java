package unnamed;

import android.content.Intent;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

/**
 * Reacts only to result code 60235 and hands that same code to the result task.
 */
public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage weShopOrderDetailPage) {

        this.page = weShopOrderDetailPage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
            new Thread(new OrderDetailResultTask(this, resultCode)).start();
        }
    }
}
