/*
 * Applies a kid-4 feed page on the handler. It first drops every feed whose post content is null,
 * then records the page index and count, sets the last-page flag, dismisses the progress dialog
 * and stores the result. Later pages are appended, a refresh re-points the existing adapter, and
 * other first loads build a new PersonalCenterFeedAdapter.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterKid4UpdateTask implements Runnable {
    private PersonalCenterKid4LoadTask parent;
    private HomePageData result;

    PersonalCenterKid4UpdateTask(final PersonalCenterKid4LoadTask parent, final HomePageData result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // 去掉没有内容的条目
        for (int i = 0; i < this.result.feeds.size(); i++)
            if (this.result.feeds.get(i).post.content == null) {
                this.result.feeds.remove(i);
                // Stepping i back after a removal keeps the next feed from being skipped. For
                // example, [null, null, text] loses index 0, then the new index 0, leaving [text].
                i--;
            }
        WeShopPersonalCenterView.setKid4Page(this.parent.view, this.result.pageInfo.pageIndex);
        WeShopPersonalCenterView.setKid4PageCount(this.parent.view, this.result.pageInfo.pageCount);
        // The flag comes from the server's page numbers, not from how many feeds survived the
        // filter.
        if (WeShopPersonalCenterView.getKid4Page(this.parent.view) == WeShopPersonalCenterView.getKid4PageCount(this.parent.view))
            WeShopPersonalCenterView.getListView(this.parent.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getListView(this.parent.view).isLastPage = false;
        WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
        WeShopPersonalCenterView.setKid4Data(this.parent.view, this.result);
        // Page 2 or later appends the filtered feeds and notifies the existing kid-4 adapter,
        // which an earlier page-1 load must have set.
        if (WeShopPersonalCenterView.getKid4Page(this.parent.view) > 1) {
            WeShopPersonalCenterView.getKid4Items(this.parent.view).addAll(this.result.feeds);
            WeShopPersonalCenterView.getKid4Adapter(this.parent.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setKid4Items(this.parent.view, this.result.feeds);
            if (WeShopPersonalCenterView.isRefreshing(this.parent.view) && WeShopPersonalCenterView.getKid4Adapter(this.parent.view) != null) {
                WeShopPersonalCenterView.getKid4Adapter(this.parent.view).items = this.result.feeds;
                WeShopPersonalCenterView.getKid4Adapter(this.parent.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
            } else {
                WeShopPersonalCenterView.setKid4Adapter(this.parent.view, new PersonalCenterFeedAdapter(this.parent.view, WeShopPersonalCenterView.getActivity(this.parent.view), WeShopPersonalCenterView.getKid4Items(this.parent.view)));
                WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getKid4Adapter(this.parent.view));
            }
        }
        // A page 1 whose feeds all had null content leaves no items, so the empty view is shown
        // and the list hidden.
        if (WeShopPersonalCenterView.getKid4Items(this.parent.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(8);
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(0);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(0);
            WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(8);
        }
    }
}
