/*
 * Opens the receiver address flow from the order-submit view, with the loading dialog shown.
 * Without a saved receiver it directly opens an add-receiver screen marked as the first entry.
 * Otherwise a background runnable loads the receiver list first. Both paths start their screen for
 * a result with request code 60234, the code ReceiverAddressResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView orderView;
    public ReceiverAddressClickListener(WeShopOrderSubmitView orderSubmitView) {
        orderView = orderSubmitView;
    }
    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getLoadingDialog(orderView).show();
        // Without a saved receiver, open the screen for adding the first one
        if (!WeShopOrderSubmitView.getOrderInfo(orderView).hasReceiver) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(orderView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(orderView).startActivityForResult(intent, 60234);
            // The dialog is dismissed right after the screen starts, since nothing loads on this
            // path.
            WeShopOrderSubmitView.getLoadingDialog(orderView).dismiss();
        } else {
            new Thread(new ReceiverAddressRunnable(this)).start();
        }
    }
}
