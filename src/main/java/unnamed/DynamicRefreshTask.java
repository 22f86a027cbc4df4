/*
 * Runnable that calls WeShopFriendDynamicView.updateLoadState on the view it was built with, so
 * that refresh can be posted to a handler or thread.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

public final class DynamicRefreshTask implements Runnable {

    private WeShopFriendDynamicView view;

    public DynamicRefreshTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.updateLoadState(this.view);
    }
}
