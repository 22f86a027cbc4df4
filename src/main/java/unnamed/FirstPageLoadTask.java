/*
 * Fetches the first page of friend dynamics, 20 items for the view's user, and copies the returned
 * page number and page count into the view. It sets the view's hasMore flag from them, then
 * schedules a FirstPageUpdateTask on the view's handler to put the items into the list. A response
 * whose status is not success changes nothing, and any exception is only printed.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

public final class FirstPageLoadTask implements Runnable {

    /**
     * FirstPageUpdateTask reaches the view through this field.
     */
    final WeShopFriendDynamicView view;

    public FirstPageLoadTask(WeShopFriendDynamicView dynamicView) {
        super();
        this.view = dynamicView;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicList data = ApiClient.getFriendDynamic(WeShopFriendDynamicView.getUserId(this.view),
                    1, 20);
            if (data.status.success) {
                WeShopFriendDynamicView.setPage(this.view, data.paging.page);
                WeShopFriendDynamicView.setTotalPages(this.view, data.paging.totalPages);
                // Only an exact match clears hasMore. For example, page 1 of 1 gives false and
                // page 1 of 3 gives true.
                if (WeShopFriendDynamicView.getPage(this.view) == WeShopFriendDynamicView.getTotalPages(
                        this.view)) {
                    WeShopFriendDynamicView.getPageState(this.view).hasMore = false;
                } else {
                    WeShopFriendDynamicView.getPageState(this.view).hasMore = true;
                }
                // The list is only touched 2000 ms later, by the posted FirstPageUpdateTask.
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FirstPageUpdateTask(this, data), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
