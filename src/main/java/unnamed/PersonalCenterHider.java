/*
 * Hides the personal center's loading view with GONE, which also removes the space it took in the
 * layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class PersonalCenterHider implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterHider(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
    }
}
