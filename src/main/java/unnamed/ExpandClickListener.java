/*
 * Toggles the SKU panel on click by starting an ExpandAnimTask, and ignores clicks while an
 * animation runs. Expanding shows the panel first and scrolls in steps of 15. Collapsing scrolls
 * in steps of -22 and leaves hiding the panel to the task when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        if (!WeShopDetailPageView.isAnimating(this.pageView)) {
            if (WeShopDetailPageView.isPanelCollapsed(this.pageView)) {
                // Shown before the animation starts. The panel's own height is the full distance
                // the task scrolls.
                WeShopDetailPageView.getSkuPanel(this.pageView).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so on older devices the arrow keeps its
                // angle.
                if (Build.VERSION.SDK_INT >= 11) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(180.0f);
                }
                // Plain execute(); on API 11 and later this queues behind other tasks started the
                // same way.
                new ExpandAnimTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(this.pageView).getHeight())), Integer.valueOf(15)});
                return;
            }
            if (Build.VERSION.SDK_INT >= 11) {
                WeShopDetailPageView.getArrowView(this.pageView).setRotation(360.0f);
            }
            new ExpandAnimTask(this.pageView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getSkuPanel(this.pageView).getHeight())), Integer.valueOf(-22)});
        }
    }
}
