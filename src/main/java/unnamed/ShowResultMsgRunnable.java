/*
 * Posted by SubmitRunnable when publishing a comment comes back unsuccessful. It shows the status
 * message from the publish result in an alert on the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

final class ShowResultMsgRunnable implements Runnable {
    private SubmitRunnable task;
    private PublishResult result;

    ShowResultMsgRunnable(SubmitRunnable submitRunnable, PublishResult publishResult) {
        this.task = submitRunnable;
        this.result = publishResult;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(this.task.clickListener.evalView, WeShopEvaluationView.getActivity(this.task.clickListener.evalView), this.result.status.message);
    }
}
