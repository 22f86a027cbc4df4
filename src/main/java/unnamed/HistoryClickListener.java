/*
 * Click listener that takes a message history view but keeps no reference to it. A click causes no
 * action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

public final class HistoryClickListener implements View.OnClickListener {

    public HistoryClickListener(WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(View v) {
    }
}
