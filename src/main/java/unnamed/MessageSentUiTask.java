/*
 * UI step posted by SendMessageTask when the send response is not successful. It shows the
 * response's message through showSendError, with the history view and its activity.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

final class MessageSentUiTask implements Runnable {
    private SendMessageTask task;

    private MessageSendResult result;

    MessageSentUiTask(SendMessageTask task, MessageSendResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showSendError(
                this.task.presenter.historyView,
                WeShopMessageHistroyListView.getActivity(this.task.presenter.historyView),
                this.result.result.message);
    }
}
