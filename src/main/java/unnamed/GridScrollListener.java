/*
 * Scroll listener for the grid view that loads the next page once the last item comes into view,
 * as long as pages remain and no load is already running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3473680.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    public GridScrollListener(CListGridImgTxtView imgTxtView) {
        gridView = imgTxtView;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five checks must hold. For example, items 10 to 19 visible out of 20 satisfy
        // 10+10==20. The first index must also differ from the last trigger, and the page must be
        // below pageCount. Remembering the index keeps repeated onScroll calls at the same
        // position from starting a second load.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastVisibleIndex(gridView) && CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView) && !CListGridImgTxtView.isLoading(gridView)) {
            CListGridImgTxtView.setLastVisibleIndex(gridView, firstVisibleItem);
            CListGridImgTxtView.setRefreshing(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            CListGridImgTxtView.getLoadingDialog(gridView).show();
            (new Thread(CListGridImgTxtView.getLoadTask(gridView))).start();
        }

    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    private CListGridImgTxtView gridView;
}
