/*
 * Starts submitting the evaluation on click and always hides the keyboard first. If the view
 * reports its pictures uploaded, it joins their ids into a string and hands it to a new
 * SubmitRunnable thread. Otherwise it only shows a toast that the uploads are still running.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView evalView;
    final ActionItem actionItem;

    public SubmitClickListener(WeShopEvaluationView evalView, ActionItem actionItem) {
        this.evalView = evalView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputMethodManager(this.evalView).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.evalView).getWindowToken(), 0);
        String picStr = "";
        if (WeShopEvaluationView.isPicsUploaded(this.evalView)) {
            int i = 0;
            while (true) {
                int p = i;
                if (p >= WeShopEvaluationView.getUploadedPics(this.evalView).size()) {
                    break;
                }
                // Takes the first picture id of each group and adds a comma after each. Groups
                // with ids 7 and 9 give "7,9," with a trailing comma, and no groups give an empty
                // string.
                picStr = picStr + ((PicInfo) ((PicGroup) WeShopEvaluationView.getUploadedPics(this.evalView).get(p)).pics.get(0)).picId + ",";
                i = p + 1;
            }
            // The request runs on a plain thread, so its outcome comes back only through the
            // view's handler.
            new Thread(new SubmitRunnable(this, picStr)).start();
            return;
        }
        Toast.makeText(WeShopEvaluationView.getActivity(this.evalView), R.string.evaluation_pics_uploading, Toast.LENGTH_SHORT).show();
    }
}
