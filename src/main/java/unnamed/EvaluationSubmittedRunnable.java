/*
 * Posted once an evaluation has been submitted. It reaches the screen's activity through the
 * SubmitRunnable's clickListener and that listener's evalView each time it needs the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

/**
 * Toasts, sets result code 222 and closes the activity; runs on the handler's thread.
 */
final class EvaluationSubmittedRunnable implements Runnable {
    private SubmitRunnable task;

    EvaluationSubmittedRunnable(SubmitRunnable submitRunnable) {
        this.task = submitRunnable;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.task.clickListener.evalView), R.string.evaluation_submit_success, Toast.LENGTH_SHORT).show();
        // The result code is set before finish() so that the screen that started this one for a
        // result receives 222.
        WeShopEvaluationView.getActivity(this.task.clickListener.evalView).setResult(222);
        WeShopEvaluationView.getActivity(this.task.clickListener.evalView).finish();
    }
}
