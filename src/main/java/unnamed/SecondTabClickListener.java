package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/**
 * Selects tab 2 of the detail page on click, whatever view was tapped.
 */
public final class SecondTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public SecondTabClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        this.pageView.setTab(2);
    }
}
