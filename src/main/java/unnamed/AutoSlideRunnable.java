/*
 * Runs on its own thread and steps the page's gallery through the goods pictures. The direction
 * lives in the page view's sliding-back flag, which this loop flips at each end, so the page and
 * the loop share one state. The manual-scroll flag is set false before every automatic step.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class AutoSlideRunnable implements Runnable {
    private WeShopDetailPageView pageView;

    public AutoSlideRunnable(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    // Moves the gallery one step every three seconds, turning around at either end.
    @Override
    public final void run() {
        while (true) {
            try {
                // An interrupt ends the loop, and with it the thread.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // The position is read before the move, so the turn depends on where the gallery was.
            // With three pictures, moving forward from index 2 (size minus 1) shows the next item
            // and then switches to backwards; moving back from index 0 switches to forwards.
            int itemIndex = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
            WeShopDetailPageView.setManualScroll(this.pageView, false);
            if (WeShopDetailPageView.isSlidingBack(this.pageView)) {
                WeShopDetailPageView.getGallery(this.pageView).showPrevious();
                if (itemIndex <= 0) {
                    WeShopDetailPageView.setSlidingBack(this.pageView, !WeShopDetailPageView.isSlidingBack(this.pageView));
                }
            } else {
                WeShopDetailPageView.getGallery(this.pageView).showNext();
                if (itemIndex >= WeShopDetailPageView.getDetail(this.pageView).goods.pictures.size() - 1) {
                    WeShopDetailPageView.setSlidingBack(this.pageView, !WeShopDetailPageView.isSlidingBack(this.pageView));
                }
            }
        }
    }
}
