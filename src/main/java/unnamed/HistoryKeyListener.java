/*
 * Back-key listener for the message history view. A back press sets result code 60235 on the
 * view's activity, and any other key code is ignored.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

public final class HistoryKeyListener implements BackKeyListener {

    private WeShopMessageHistroyListView view;

    public HistoryKeyListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }
}
