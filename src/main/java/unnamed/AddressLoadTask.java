/*
 * Fetches the receiver address list through ApiClient. On success with data, it stores the list on
 * the view and shows it. On a failed status, it posts an error dialog with the server's message to
 * the view's handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressMgtView;

/**
 * 获取收货列表
 */
public final class AddressLoadTask implements Runnable {
    private WeShopReceiverAddressMgtView view;

    public AddressLoadTask(WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
           final AddressInfo address = ApiClient.getReceiverList((Context)WeShopReceiverAddressMgtView.getActivity(this.view));
           // A successful status without data leaves the view unchanged, and no dialog is shown.
           if(address.status.success) {
               if(address.hasData) {
                   WeShopReceiverAddressMgtView.setAddressInfo(this.view, address);
                   WeShopReceiverAddressMgtView.showAddresses(this.view);
               }
           } else {
               final AddressLoadTask task = this;
               // The dialog is built on the screen's thread: this task runs on a worker thread.
               WeShopReceiverAddressMgtView.getHandler(this.view).post(new Runnable() { public void run() {
               new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(task.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_error_title).setMessage(address.status.message).setNeutralButton(R.string.alert_button_ok, new AddressLoadErrorListener(task)).show();
               } });
           }
        } catch (final Exception e) {
            // Any exception, whether from the request or from the view calls, is only printed, and
            // no dialog appears for it.
            e.printStackTrace();
        }
    }
}
