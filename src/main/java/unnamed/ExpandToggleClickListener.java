/*
 * Acts as a two-step button on the detail page. While the SKU panel is collapsed, a click shows
 * the panel and animates it open. Once the panel is open, a click shows the progress dialog and
 * starts AddToCartRunnable on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ExpandToggleClickListener implements View.OnClickListener {
    /**
     * Package-private so AddToCartRunnable and its result runnables can reach the page through
     * owner.view.
     */
    final WeShopDetailPageView view;
    
    public ExpandToggleClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    
    public final void onClick(View v) {
        if (WeShopDetailPageView.isPanelCollapsed(view)) {
            WeShopDetailPageView.getSkuPanel(view).setVisibility(View.VISIBLE);
            // View.setRotation exists only from API 11, so older devices skip flipping the arrow.
            if (Build.VERSION.SDK_INT >= 11)
                WeShopDetailPageView.getArrowView(view).setRotation(180.0f);
            new ExpandAnimTask(view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getSkuPanel(view).getHeight()), 15 });
        } else {
        	WeShopDetailPageView.getProgressDialog(view).show();
            new Thread(new AddToCartRunnable(this)).start();
        }
    }
}
