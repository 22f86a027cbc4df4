/*
 * Appends the filtered page to the view's dynamic list without clearing it, unlike the first-page
 * update. It then points the adapter back at that list, redraws, and calls updateLoadState.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

final class NextPageUpdateTask implements Runnable {

    private NextPageLoadTask loader;

    private FriendDynamicList page;

    NextPageUpdateTask(NextPageLoadTask dataLoader, FriendDynamicList page) {
        super();
        this.loader = dataLoader;
        this.page = page;
    }

    @Override
    public final void run() {
        // An empty page skips addAll but still refreshes the adapter and reaches updateLoadState.
        if (this.page.items.size() > 0) {
            WeShopFriendDynamicView.getDynamicList(this.loader.view).addAll(this.page.items);
        }
        WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getDynamicList(
                this.loader.view);
        WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.updateLoadState(this.loader.view);
    }
}
