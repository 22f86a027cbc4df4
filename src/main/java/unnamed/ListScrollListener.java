/*
 * Scroll callback for CListFullView that, once the last item is visible, shows the footer and
 * starts the next page load on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListFullView;

public final class ListScrollListener implements ScrollListener {
    public ListScrollListener(CListFullView listFullView) {
        listView = listFullView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastVisibleIndex(listView)) {
            // The index is recorded even when no load follows. For example, reaching the end at
            // index 30 on the last page does not re-check until the first visible index changes.
            CListFullView.setLastVisibleIndex(listView, firstVisibleItem);
            if (CListFullView.getPage(listView) < CListFullView.getPageCount(listView) && !CListFullView.isLoading(listView)) {
                CListFullView.setRefreshing(listView, false);
                CListFullView.nextPage(listView);
                CListFullView.getFooterView(listView).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadTask(listView)).start();
            }
        }
    }

    private CListFullView listView;
}
