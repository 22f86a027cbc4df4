/*
 * Runs WeShopPersonalCenterView.refresh for its view when executed, so the refresh can be passed
 * wherever a Runnable is accepted.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * 刷新个人中心
 */
public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
