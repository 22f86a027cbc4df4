/*
 * Reports a removed favorite. It toasts success, resets the button label to the favorite text and
 * clears the favorited flag in the loaded detail.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class FavoriteToastRunnable implements Runnable {
    private FavoriteRemoveRunnable holder;
    private DetailResult result;
    
    FavoriteToastRunnable(FavoriteRemoveRunnable holder, DetailResult result) {
        this.holder = holder;
        this.result = result;
    }
    
    public final void run() {
        Toast.makeText(holder.detailView.getContext(), WeShopDetailPageView.getActivity(holder.detailView).getResources().getString(R.string.favorite_remove_success), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(holder.detailView).setText(R.string.favorite);
        WeShopDetailPageView.getDetail(holder.detailView).favorite.favorited = false;
        // Only a non-null action from the response replaces the stored favorite action; otherwise
        // the previous action stays in place.
        if (result.action!= null) {
            WeShopDetailPageView.getDetail(holder.detailView).favorite.action = result.action;
        }
    }
}
