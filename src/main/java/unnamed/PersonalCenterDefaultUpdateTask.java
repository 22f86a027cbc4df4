/*
 * Applies a loaded default page on the handler. It records the page index and count, sets the
 * last-page flag, dismisses the progress dialog and stores the data. Later pages are appended to
 * the accumulated items, while page 1 replaces them.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterDefaultUpdateTask implements Runnable {
    private PersonalCenterDefaultLoadTask parent;

    private HomePageData result;

    PersonalCenterDefaultUpdateTask(final PersonalCenterDefaultLoadTask parent, final HomePageData result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setDefaultPage(this.parent.view, this.result.pageInfo.pageIndex);
        WeShopPersonalCenterView.setDefaultPageCount(this.parent.view, this.result.pageInfo.pageCount);
        // The last page is reached when the returned index equals the count. For example, index 3
        // of 3 sets isLastPage true, and index 2 of 3 sets it false.
        if (WeShopPersonalCenterView.getDefaultPage(this.parent.view) == WeShopPersonalCenterView.getDefaultPageCount(this.parent.view))
            WeShopPersonalCenterView.getListView(this.parent.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getListView(this.parent.view).isLastPage = false;
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
        WeShopPersonalCenterView.setDefaultData(this.parent.view, this.result);
        // Page 2 or later appends to the existing items and rebuilds every row from the full list.
        // This branch relies on an adapter made by an earlier page-1 load.
        if (WeShopPersonalCenterView.getDefaultPage(this.parent.view) > 1) {
            WeShopPersonalCenterView.getDefaultItems(this.parent.view).addAll(this.result.items);
            WeShopPersonalCenterView.setDefaultRows(this.parent.view, WeShopPersonalCenterView.toRows(this.parent.view, WeShopPersonalCenterView.getDefaultItems(this.parent.view)));
            WeShopPersonalCenterView.getDefaultAdapter(this.parent.view).items = WeShopPersonalCenterView.getDefaultRows(this.parent.view);
            WeShopPersonalCenterView.getDefaultAdapter(this.parent.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setDefaultItems(this.parent.view, this.result.items);
            // Outside a refresh, or when no adapter exists yet, page 1 only replaces the item
            // list; the rows and the adapter are left untouched here.
            if (WeShopPersonalCenterView.isRefreshing(this.parent.view) && WeShopPersonalCenterView.getDefaultAdapter(this.parent.view) != null) {
                WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
                WeShopPersonalCenterView.setDefaultRows(this.parent.view, WeShopPersonalCenterView.toRows(this.parent.view, this.result.items));
                WeShopPersonalCenterView.getDefaultAdapter(this.parent.view).items = WeShopPersonalCenterView.getDefaultRows(this.parent.view);
                WeShopPersonalCenterView.getDefaultAdapter(this.parent.view).notifyDataSetChanged();
            }
        }
        if (WeShopPersonalCenterView.getDefaultItems(this.parent.view).size() > 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the list and the empty view
            // is shown.
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(0);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(8);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(0);
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(8);
        }
    }
}
