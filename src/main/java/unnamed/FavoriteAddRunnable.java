/*
 * Adds the shown item to the favourites on a worker thread, sending the data of the detail's
 * favourite action. On success it posts FavoriteAddedRunnable to the UI handler to update the
 * view.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class FavoriteAddRunnable implements Runnable {
    final WeShopDetailPageView view;
    
    public FavoriteAddRunnable(WeShopDetailPageView view) {
        this.view = view;
    }
    
    public final void run() {
        try {
            DetailResult result = ShopApi.addFavorite(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).favorite.action.data);
            
            // A failed status is dropped without a message, and exceptions are only printed.
            if (result.status.success) {
                WeShopDetailPageView.getUiHandler(this.view).post(new FavoriteAddedRunnable(this, result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
