/*
 * Applies a kid-3 feed page on the handler. It stores the page index and count, sets the last-page
 * flag, dismisses the progress dialog and saves the result. Feeds are kept as they arrive, without
 * flattening, and are shown through a PersonalCenterFeedAdapter.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterKid3UpdateTask implements Runnable {
    private HomePageData result;

    private PersonalCenterKid3LoadTask parent;

    PersonalCenterKid3UpdateTask(final PersonalCenterKid3LoadTask parent, final HomePageData result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setKid3Page(this.parent.view, this.result.pageInfo.pageIndex);
        WeShopPersonalCenterView.setKid3PageCount(this.parent.view, this.result.pageInfo.pageCount);
        // For example, page 2 of 4 leaves isLastPage false, and page 4 of 4 sets it true.
        if(WeShopPersonalCenterView.getKid3Page(this.parent.view) == WeShopPersonalCenterView.getKid3PageCount(this.parent.view))
            WeShopPersonalCenterView.getListView(this.parent.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getListView(this.parent.view).isLastPage = false;

        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
        WeShopPersonalCenterView.setKid3Data(this.parent.view, this.result);
        // Later pages append feeds to the current items and notify the kid-3 adapter, so a page-1
        // load must have created that adapter beforehand.
        if(WeShopPersonalCenterView.getKid3Page(this.parent.view) > 1) {
            WeShopPersonalCenterView.getKid3Items(this.parent.view).addAll(this.result.feeds);
            WeShopPersonalCenterView.getKid3Adapter(this.parent.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setKid3Items(this.parent.view, this.result.feeds);
            // During a refresh with an adapter present, the adapter's items are pointed at the new
            // feeds and refreshing is cleared after the notify. Otherwise a new adapter over the
            // stored items is built and set on the list.
            if(WeShopPersonalCenterView.isRefreshing(this.parent.view) && WeShopPersonalCenterView.getKid3Adapter(this.parent.view) != null) {
                WeShopPersonalCenterView.getKid3Adapter(this.parent.view).items = this.result.feeds;
                WeShopPersonalCenterView.getKid3Adapter(this.parent.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
            } else {
                WeShopPersonalCenterView.setKid3Adapter(this.parent.view, new PersonalCenterFeedAdapter(this.parent.view, WeShopPersonalCenterView.getActivity(this.parent.view), WeShopPersonalCenterView.getKid3Items(this.parent.view)));
                WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getKid3Adapter(this.parent.view));
            }
        }
        // The list is shown when at least one feed is held, and the empty view otherwise.
        if(WeShopPersonalCenterView.getKid3Items(this.parent.view).size() > 0) {
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(0);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(8);
        } else {
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(8);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(0);
        }
    }
}
