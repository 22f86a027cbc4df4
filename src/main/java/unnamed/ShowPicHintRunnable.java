/*
 * Posted by PickPicsClickListener when there are no cover entries. It shows the
 * evaluation_no_pic_hint string in an alert, reaching the view and its activity through that click
 * listener.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

final class ShowPicHintRunnable implements Runnable {
    private PickPicsClickListener clickListener;

    ShowPicHintRunnable(PickPicsClickListener pickPicsClickListener) {
        this.clickListener = pickPicsClickListener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(this.clickListener.evalView, WeShopEvaluationView.getActivity(this.clickListener.evalView), WeShopEvaluationView.getActivity(this.clickListener.evalView).getString(R.string.evaluation_no_pic_hint));
    }
}
