/*
 * ActionCallback whose refresh ends the CListFullView's refresh state through
 * CListFullView.finishRefresh.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

public final class ListLoadCallback implements ActionCallback {
    public ListLoadCallback(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void refresh()
    {
        CListFullView.finishRefresh(view);
    }

    private CListFullView view;
}
