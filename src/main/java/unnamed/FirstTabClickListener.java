package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/**
 * Selects tab 1 of the detail page; SecondTabClickListener selects tab 2.
 */
public final class FirstTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public FirstTabClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        this.pageView.setTab(1);
    }
}
