/*
 * Refresh callback for the goods detail page. Each call starts a background cart-count load and a
 * comment load where they apply, and stores each new task on the page view. Cart loading needs
 * both a cart-count text view on the page and cart enabled in the page configuration. Comment
 * loading runs unless comments are switched off app-wide.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client3473680.MyApplication;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class DetailPageLoader implements ActionCallback {
    private DetailPageConfig pageData;
    private WeShopDetailPageView pageView;

    public DetailPageLoader(WeShopDetailPageView pageView, DetailPageConfig config) {
        this.pageView = pageView;
        this.pageData = config;
    }

    @Override
    public final void refresh() {
        // Without a cart-count view there is nothing to update, so the task is skipped even when
        // the cart is enabled.
        if (WeShopDetailPageView.getCartCountText(pageView) != null && this.pageData.options.cartEnabled) {
            // Replaces whatever cart task the page held; an earlier one is not cancelled here.
            WeShopDetailPageView.setCartCountTask(pageView, new CartCountTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getCartCountText(pageView), null, false));
            // From API 11, execute() runs tasks one at a time; the shared parallel pool lets cart
            // and comment loads run side by side.
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getCartCountTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getCartCountTask(pageView).execute();
            }
        }
        // A static flag on the application object, so it applies to every page at once.
        if (!MyApplication.commentsDisabled) {
            WeShopDetailPageView.setCommentLoadTask(pageView, new CommentLoadTask(WeShopDetailPageView.getActivity(pageView)));
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getCommentLoadTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getCommentLoadTask(pageView).execute();
            }
        }
    }
}
