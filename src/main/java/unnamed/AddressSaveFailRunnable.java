/*
 * Shows a LoadResult's message on the add-address view through showError. AddressSaveTask posts it
 * to the view's handler when a modify request fails and on any exception, where the message is the
 * requestfailed string.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopReceiverAddressAddView;

final class AddressSaveFailRunnable implements Runnable {
    private AddressSaveTask saver;
    private LoadResult response;

    AddressSaveFailRunnable(AddressSaveTask saveTask, LoadResult loadResult) {
        this.saver = saveTask;
        this.response = loadResult;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showError(saver.listener.view, WeShopReceiverAddressAddView.getActivity(saver.listener.view), response.message);
    }
}
