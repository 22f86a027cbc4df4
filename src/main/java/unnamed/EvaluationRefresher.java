/*
 * Refresh callback for the evaluation view: each refresh reloads the view's data from the action
 * item the view already holds.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

public final class EvaluationRefresher implements ActionCallback {
    private WeShopEvaluationView evalView;

    public EvaluationRefresher(WeShopEvaluationView weShopEvaluationView) {
        this.evalView = weShopEvaluationView;
    }

    @Override
    public final void refresh() {
        WeShopEvaluationView.loadData(this.evalView, WeShopEvaluationView.getActionItem(this.evalView));
    }
}
