/*
 * Posted by SubmitRunnable after the order-finish request succeeds. It shows a success toast, sets
 * result code 60235 on the activity and finishes it, so a caller that started the activity for a
 * result receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable {
    private SubmitRunnable task;

    SubmitFinishRunnable(SubmitRunnable submitRunnable) {
        this.task = submitRunnable;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.task.clickListener.evalView), R.string.evaluation_submit_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.task.clickListener.evalView).setResult(60235);
        WeShopEvaluationView.getActivity(this.task.clickListener.evalView).finish();
    }
}
