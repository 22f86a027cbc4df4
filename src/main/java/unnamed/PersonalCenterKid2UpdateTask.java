/*
 * Merges a kid-2 result on the handler after the load task has already stored its page numbers.
 * Photos are flattened out of each feed's album into the kid-2 items, which toRows groups into
 * rows for a DualItemAdapter. Later pages add one photo per feed, a refresh rebuilds the list, and
 * other first loads append all photos under a new adapter.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterKid2UpdateTask implements Runnable {
    private PersonalCenterKid2LoadTask parent;

    private HomePageData result;

    PersonalCenterKid2UpdateTask(final PersonalCenterKid2LoadTask parent, final HomePageData result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
        WeShopPersonalCenterView.setKid2Data(this.parent.view, this.result);
        // On page 2 or later, each feed must hold at least one photo, since get(0) is read. The
        // rows are rebuilt from every accumulated item, and the existing adapter is notified.
        if (WeShopPersonalCenterView.getKid2Page(this.parent.view) > 1) {
            // 翻页时每个条目只取第一张
            for (int i = 0; i < this.result.feeds.size(); i++)
                WeShopPersonalCenterView.getKid2Items(this.parent.view).add(this.result.feeds.get(i).album.photos.get(0));
            WeShopPersonalCenterView.setKid2Rows(this.parent.view, WeShopPersonalCenterView.toRows(this.parent.view, WeShopPersonalCenterView.getKid2Items(this.parent.view)));
            WeShopPersonalCenterView.getKid2Adapter(this.parent.view).notifyDataSetChanged();
        } else if (WeShopPersonalCenterView.isRefreshing(this.parent.view) && WeShopPersonalCenterView.getKid2Adapter(this.parent.view) != null) {
            // The list is cleared first so that a refresh replaces the old photos instead of
            // adding to them. For example, feeds holding 2 and 3 photos leave 5 items.
            WeShopPersonalCenterView.getKid2Items(this.parent.view).clear();
            for (int i = 0; i < this.result.feeds.size(); i++)
                for (int j = 0; j < this.result.feeds.get(i).album.photos.size(); j++)
                    WeShopPersonalCenterView.getKid2Items(this.parent.view).add(this.result.feeds.get(i).album.photos.get(j));

            WeShopPersonalCenterView.setKid2Rows(this.parent.view, WeShopPersonalCenterView.toRows(this.parent.view, WeShopPersonalCenterView.getKid2Items(this.parent.view)));
            WeShopPersonalCenterView.getKid2Adapter(this.parent.view).items = WeShopPersonalCenterView.getKid2Rows(this.parent.view);
            WeShopPersonalCenterView.getKid2Adapter(this.parent.view).notifyDataSetChanged();
            // The refreshing flag is cleared only in this branch.
            WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
        } else {
            // This branch does not clear the items first, so any photos already held stay ahead of
            // the new ones.
            for (int i = 0; i < this.result.feeds.size(); i++)
                for (int j = 0; j < this.result.feeds.get(i).album.photos.size(); j++)
                    WeShopPersonalCenterView.getKid2Items(this.parent.view).add(this.result.feeds.get(i).album.photos.get(j));

            WeShopPersonalCenterView.setKid2Rows(this.parent.view, WeShopPersonalCenterView.toRows(this.parent.view, WeShopPersonalCenterView.getKid2Items(this.parent.view)));
            WeShopPersonalCenterView.setKid2Adapter(this.parent.view, new DualItemAdapter(this.parent.view, WeShopPersonalCenterView.getActivity(this.parent.view), WeShopPersonalCenterView.getKid2Rows(this.parent.view)));
            WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getKid2Adapter(this.parent.view));
        }
        // The empty view is shown, and the list hidden, when no photo items remain; 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (WeShopPersonalCenterView.getKid2Items(this.parent.view).size() > 0) {
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(0);
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(8);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(0);
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(8);
        }
    }
}
