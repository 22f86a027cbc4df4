/*
 * Scroll listener that loads earlier message history when the list is scrolled to its top. A load
 * starts only while the current page is below the page count and no load is running. It runs the
 * view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3473680.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements
        AbsListView.OnScrollListener {

    private WeShopMessageHistroyListView view;

    public HistoryScrollListener(WeShopMessageHistroyListView histroyView) {
        this.view = histroyView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        if (WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(
                this.view)) {

            if (!WeShopMessageHistroyListView.isLoading(this.view)) {
                // Index 0 as the first visible row means the list shows its top entry.
                if (firstVisibleItem == 0) {
                    // The loading flag is set before the thread starts, so later scroll callbacks
                    // see it and do not start a second load.
                    WeShopMessageHistroyListView.setLoading(this.view);
                    new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
                }
            }
        }
    }
}
