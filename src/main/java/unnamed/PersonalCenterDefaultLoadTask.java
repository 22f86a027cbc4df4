/*
 * Requests a default-list page through ApiClient using the screen's action parameter, its stored
 * default page and a fixed 20. It then posts either an update task carrying the result or a
 * failure task to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * 获取默认列表数据
 */
public final class PersonalCenterDefaultLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterDefaultLoadTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            final HomePageData result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getActionItem(this.view).actionParam, WeShopPersonalCenterView.getDefaultPage(this.view), 20);
            if (result.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDefaultUpdateTask(this, result));
            else
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDefaultFailureTask(this));
        } catch (final Exception e) {
            // The failure task is posted on exceptions as well, so the progress dialog is still
            // dismissed.
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDefaultFailureTask(this));
            e.printStackTrace();
        }
    }
}
