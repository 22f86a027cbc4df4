package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

/**
 * Retry reloads the list view; behaves the same as ListRetryCallbackA.
 */
public final class ListRetryCallbackB implements RefreshCallback {
    public ListRetryCallbackB(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(view);
    }

    private CListFullView view;
}
