/*
 * Posted by SubmitRunnable when the order-finish request returns an unsuccessful status. It shows
 * that status's message in an alert on the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

final class ShowStatusMsgRunnable implements Runnable {
    private SubmitRunnable task;
    private LoadResult status;

    ShowStatusMsgRunnable(SubmitRunnable submitRunnable, LoadResult loadResult) {
        this.task = submitRunnable;
        this.status = loadResult;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(this.task.clickListener.evalView, WeShopEvaluationView.getActivity(this.task.clickListener.evalView), this.status.message);
    }
}
