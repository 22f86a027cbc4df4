/*
 * Runnable that calls the personal center view's static refresh for the view given at
 * construction.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefresher(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
