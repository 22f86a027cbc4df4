/*
 * On click hands its stored action item to ActionLauncher, together with the order detail page's
 * activity and a null third argument. Its code matches OrderDetailPayListener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

public final class OrderDetailConfirmListener implements View.OnClickListener {
    private ActionItem item;
    private WeShopOrderDetailPage page;

    public OrderDetailConfirmListener(
            WeShopOrderDetailPage weShopOrderDetailPage,
            ActionItem item) {
        this.page = weShopOrderDetailPage;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), this.item, null);
    }
}
