/*
 * Fetches 20 friend dynamics for the page number the view currently holds, then stores the
 * returned page number and page count. It sets hasMore the same way FirstPageLoadTask does and
 * drops type-4 items that have no detail. It then schedules a NextPageUpdateTask 2000 ms later on
 * the view's handler. A non-success status changes nothing, and exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

public final class NextPageLoadTask implements Runnable {

    final WeShopFriendDynamicView view;

    public NextPageLoadTask(WeShopFriendDynamicView dynamicView) {
        this.view = dynamicView;
    }

    @Override
    public final void run() {
        try {
            // The request uses the page value already stored in the view; this task does not
            // change it before the call.
            FriendDynamicList data = ApiClient.getFriendDynamic(
                    WeShopFriendDynamicView.getUserId(this.view), WeShopFriendDynamicView.getPage(this.view),
                    20);
            if (data.status.success) {
                WeShopFriendDynamicView.setPage(this.view, data.paging.page);
                WeShopFriendDynamicView.setTotalPages(this.view, data.paging.totalPages);
                if (WeShopFriendDynamicView.getPage(this.view) == WeShopFriendDynamicView.getTotalPages(
                        this.view)) {
                    WeShopFriendDynamicView.getPageState(this.view).hasMore = false;
                } else {
                    WeShopFriendDynamicView.getPageState(this.view).hasMore = true;
                }
                // drop entries of type 4 that carry no detail
                for (int i = 0; i < data.items.size(); i++) {
                    if (((DynamicItem) data.items.get(i)).type == 4
                            && ((DynamicItem) data.items.get(i)).innerItem.detail == null) {
                        // The index steps back after removal because the next element shifts into
                        // slot i. For example, matches at 3 and 4 are both removed.
                        data.items.remove(i);
                        i--;
                    }
                }

                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new NextPageUpdateTask(this, data), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
