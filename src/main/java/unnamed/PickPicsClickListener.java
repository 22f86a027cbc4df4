/*
 * Starts BaseActivity with an action of type 200007 for the evaluation view, passing the first
 * cover entry and the pictures chosen so far. It waits for a result under request code 60234,
 * which PickResultListener handles. With no cover entries it posts a hint alert to the view's
 * handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PickPicsClickListener implements View.OnClickListener {
    final WeShopEvaluationView evalView;

    public PickPicsClickListener(WeShopEvaluationView evalView) {
        this.evalView = evalView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverList(this.evalView).size() > 0) {
            Intent photoIntent = new Intent(WeShopEvaluationView.getActivity(this.evalView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200007;
            // Only the first cover entry is passed, and it must be Serializable or the cast fails.
            photoIntent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(this.evalView).get(0));
            photoIntent.putExtra("ActionItem", actionItem);
            // The current selection travels under the same SelectedPics key that
            // PickResultListener reads back.
            photoIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evalView));
            WeShopEvaluationView.getActivity(this.evalView).startActivityForResult(photoIntent, 60234);
            return;
        }
        WeShopEvaluationView.getHandler(this.evalView).post(new ShowPicHintRunnable(this));
    }
}
