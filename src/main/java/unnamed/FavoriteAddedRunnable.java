/*
 * Runs on the UI thread after a successful add. It confirms the add with a toast, turns the
 * control's label into "remove" and marks the detail as favourited.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class FavoriteAddedRunnable implements Runnable {
    private FavoriteAddRunnable runner;
    private DetailResult result;
    
    FavoriteAddedRunnable(FavoriteAddRunnable runner, DetailResult result) {
        this.runner = runner;
        this.result = result;
    }
    
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(runner.view), WeShopDetailPageView.getActivity(runner.view).getResources().getString(R.string.favorite_success), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteText(runner.view).setText(R.string.favorite_remove);
        WeShopDetailPageView.getDetail(runner.view).favorite.favorited = true;
        // The stored favourite id is replaced only when the server returned one, so an answer
        // without FavID keeps the previous id.
        if (result.favId != null) {
            WeShopDetailPageView.getDetail(runner.view).favorite.favoriteId = result.favId;
        }
    }
}
