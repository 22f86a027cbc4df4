/*
 * Unfollows the personal center's user through the API client and, on success, posts the
 * unfollowed updater to the view's handler. Other results are ignored, and exceptions are printed.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

public final class PersonalCenterUnfollowTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterUnfollowTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The user is identified by the detail item's action param here, not by the userId
            // that the follow task sends.
            final FollowResult result = ApiClient.unfollowUser(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).detailItem.actionParam);
            if (result.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUnfollowedUpdater(this, result));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
