/*
 * On click launches the order detail's second action after clearing its confirmRequired flag, and
 * that change stays on the stored action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopOrderDetailPage;

public final class OrderDetailSelectListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailSelectListener(WeShopOrderDetailPage weShopOrderDetailPage) {
        this.page = weShopOrderDetailPage;
    }

    @Override
    public final void onClick(View v) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).confirmRequired = false;
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page),
                (ActionItem) WeShopOrderDetailPage.getOrderDetail(page).actions.get(1), null);
    }
}
