package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

/**
 * Retry reloads the list view; behaves the same as ListRetryCallbackB.
 */
public final class ListRetryCallbackA implements RefreshCallback {
    public ListRetryCallbackA(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(view);
    }

    private CListFullView view;
}
