/*
 * Shows an error alert with the message from a LoadResult, using the resource icon, title and OK
 * text, on the activity reached through the parent's listener view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopReceiverAddressDetailView;

/**
 * 展示错误提示对话框
 */

final class AddressErrorDialogTask implements Runnable {
    private LoadResult info;

    private AddressDetailSaveTask parent;

    AddressErrorDialogTask(AddressDetailSaveTask parent, LoadResult info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public final void run() {
        // The builder needs an Activity, which is taken from the detail view through
        // parent.listener.view. The OK button's listener is given this task.
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(parent.listener.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_error_title).setMessage(this.info.message).setNeutralButton(R.string.alert_button_ok, new ErrorDialogDismissListener(this)).show();
    }
}
