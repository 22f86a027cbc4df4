package unnamed;

import cn.ralrotra.client3473680.view.WeShopFriendDynamicView;

final class FirstPageUpdateTask implements Runnable {

    private FirstPageLoadTask loader;

    private FriendDynamicList page;

    FirstPageUpdateTask(FirstPageLoadTask loader, FriendDynamicList page) {
        super();
        this.loader = loader;
        this.page = page;
    }

    @Override
    public final void run() {
        // The page is reset to 1 and the list is cleared before addDynamicItems gets the new
        // items. The adapter is then pointed at the view's list again before the redraw.
        WeShopFriendDynamicView.setPage(this.loader.view, 1);
        WeShopFriendDynamicView.getDynamicList(this.loader.view).clear();
        WeShopFriendDynamicView.addDynamicItems(this.loader.view, this.page.items);
        WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getDynamicList(
                this.loader.view);
        WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.updateLoadState(this.loader.view);
    }
}
