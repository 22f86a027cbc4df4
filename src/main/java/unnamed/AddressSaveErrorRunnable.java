/*
 * Runs on the add-address view's handler after a failed add request and shows the message from the
 * AddressSaveResult's status through WeShopReceiverAddressAddView.showError.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

final class AddressSaveErrorRunnable implements Runnable {
    private AddressSaveTask saver;
    private AddressSaveResult response;

    AddressSaveErrorRunnable(AddressSaveTask saveTask, AddressSaveResult saveResult) {
        this.saver = saveTask;
        this.response = saveResult;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(saver.listener.view, WeShopReceiverAddressAddView.getActivity(saver.listener.view), response.status.message);
    }
}
