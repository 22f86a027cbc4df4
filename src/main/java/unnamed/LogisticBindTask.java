/*
 * UI task posted by LogisticRefreshTask when the query result is not successful. It shows the
 * result's status message through WeShopLogisticView.showMessage, using the view's resources.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopLogisticView;

final class LogisticBindTask implements Runnable {

    private LogisticRefreshTask task;

    LogisticBindTask(final LogisticRefreshTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(this.task.loader.listener.view,
                WeShopLogisticView.getResources(this.task.loader.listener.view),
                this.task.result.status.message);
    }

}
