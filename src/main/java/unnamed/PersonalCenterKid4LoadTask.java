/*
 * Requests a kid-4 page using the action parameter plus "&kid=4", the stored kid-4 page number and
 * a fixed 20. It hands the outcome to the view's handler: PersonalCenterKid4UpdateTask for a
 * successful status, or the failure task for a failed status or any thrown exception.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

/**
 * 获取kid=4的数据
 */
public final class PersonalCenterKid4LoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterKid4LoadTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            final String query = new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActionItem(this.view).actionParam)).append("&kid=4").toString();
            final HomePageData result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), query, WeShopPersonalCenterView.getKid4Page(this.view), 20);
            if (result.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterKid4UpdateTask(this, result));
            else
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterKid4FailureTask(this));
        } catch (final Exception e) {
            // Posting the failure task here as well keeps the progress dialog from staying open
            // when the request throws.
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterKid4FailureTask(this));
            e.printStackTrace();
        }
    }
}
