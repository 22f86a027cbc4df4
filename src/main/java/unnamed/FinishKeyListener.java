/*
 * Back-key listener for a WeShopFinishView. A back press sets result code 1 on the view's
 * activity, and every other key code is ignored.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3473680.view.WeShopFinishView;

public final class FinishKeyListener implements BackKeyListener {

    private WeShopFinishView view;

    public FinishKeyListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
