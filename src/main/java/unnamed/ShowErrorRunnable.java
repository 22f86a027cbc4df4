/*
 * Posted to the evaluation view's handler by SubmitRunnable when submitting throws. It shows the
 * exception's message in an alert, reaching the view through the submit runnable's click listener.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
    private SubmitRunnable task;
    private Exception error;

    ShowErrorRunnable(SubmitRunnable submitRunnable, Exception exception) {
        this.task = submitRunnable;
        this.error = exception;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(this.task.clickListener.evalView, WeShopEvaluationView.getActivity(this.task.clickListener.evalView), this.error.getMessage());
    }
}
