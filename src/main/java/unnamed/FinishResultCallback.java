/*
 * An action callback that sets result code 1 on the finish view's activity, which is returned to
 * the screen that launched it.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopFinishView;

public final class FinishResultCallback implements ActionCallback {

    private WeShopFinishView view;

    public FinishResultCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        WeShopFinishView.getActivity(view).setResult(1);
    }

}
