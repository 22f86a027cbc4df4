package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

/**
 * Retry reloads the list view; behaves the same as ListErrorRetryCallback.
 */
public final class ListReloadCallback implements RefreshCallback {
    public ListReloadCallback(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(view);
    }

    private CListFullView view;
}
