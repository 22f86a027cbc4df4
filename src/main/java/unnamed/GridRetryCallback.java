/*
 * RefreshCallback that answers a refresh request by calling CListGridImgTxtView.reload on the view
 * it was built with.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListGridImgTxtView;

public final class GridRetryCallback implements RefreshCallback {
    public GridRetryCallback(CListGridImgTxtView imgTxtView) {
        view = imgTxtView;
    }

    @Override
    public final void onRefresh() {
        CListGridImgTxtView.reload(view);
    }

    private CListGridImgTxtView view;
}
