package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

/**
 * Retry reloads the list view; behaves the same as ListReloadCallback.
 */
public final class ListErrorRetryCallback implements RefreshCallback {
    public ListErrorRetryCallback(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void onRefresh() {
        CListFullView.reload(view);
    }

    private CListFullView view;
}
