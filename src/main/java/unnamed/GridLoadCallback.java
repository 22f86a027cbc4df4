/*
 * ActionCallback that, on refresh, tells the CListGridImgTxtView's grid to end its pull-to-refresh
 * state, passing the view's stored update time to display.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListGridImgTxtView;

public final class GridLoadCallback implements ActionCallback {
    public GridLoadCallback(CListGridImgTxtView imgTxtView) {
        view = imgTxtView;
    }

    @Override
    public final void refresh()
    {
        CListGridImgTxtView.getGridView(view).onRefreshComplete(CListGridImgTxtView.getUpdateTime(view));
    }

    private CListGridImgTxtView view;
}
