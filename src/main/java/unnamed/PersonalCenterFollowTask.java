/*
 * Follows the user shown on the personal center page through the API client. A successful result
 * is posted to the view's handler, which runs the followed updater. Any other result does nothing,
 * and exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class PersonalCenterFollowTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterFollowTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // The target is identified by the user info's userId.
            FollowResult result = ApiClient.followUser(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).userId);

            if (result.status.success) {
                // UI changes run on the handler's thread, not on the thread that ran this network
                // call.
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterFollowedUpdater(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
