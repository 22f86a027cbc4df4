/*
 * After each edit, updates the evaluation view's counter text with how many of 140 characters
 * remain. The number replaces every "#" in the evaluation_words_left string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.ralrotra.client3473680.view.WeShopEvaluationView;

public final class WordCountWatcher implements TextWatcher {
    private WeShopEvaluationView evalView;

    public WordCountWatcher(WeShopEvaluationView evalView) {
        this.evalView = evalView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Not clamped: 150 characters show -10.
        int numLeft = 140 - s.length();
        TextView t = WeShopEvaluationView.getCountText(this.evalView);
        t.setText(WeShopEvaluationView.getActivity(this.evalView).getString(R.string.evaluation_words_left).replace("#", String.valueOf(numLeft)));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
