/*
 * Runs on the personal center's handler after a follow succeeds and brings the stored user info
 * and its labels up to date. It marks the user as followed, raises the follower count and shows
 * it, swaps the status text to the prompt string, and takes any new follow id from the result.
 */
package unnamed;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopPersonalCenterView;

final class PersonalCenterFollowedUpdater implements Runnable {
    /**
     * 访问数据后更新界面
     */
    private PersonalCenterFollowTask loader;
    /**
     * The server's follow result, read only for its follow id.
     */
    private FollowResult result;

    PersonalCenterFollowedUpdater(PersonalCenterFollowTask parent, FollowResult result) {
        this.loader = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Updated before the labels, so the stored state and the text agree.
        WeShopPersonalCenterView.getUserInfo(loader.view).followed = true;
        // The count goes up by one; the label shows the new count under the page's own label.
        WeShopPersonalCenterView
                .getCountTextView(loader.view)
                .setText(
                        WeShopPersonalCenterView.getActivity(loader.view).getResources()
                                .getString(R.string.personal_center_text_followed)
                                + " "
                                + ++WeShopPersonalCenterView.getUserInfo(loader.view).followedCount);
        // After a follow, the status label shows the person_prompt string in place of the follow
        // text.
        WeShopPersonalCenterView.getStatusTextView(loader.view).setText(
                WeShopPersonalCenterView.getActivity(loader.view).getResources()
                        .getString(R.string.person_prompt));
        // A null followId keeps the one stored earlier.
        if (result.followId != null) {
            WeShopPersonalCenterView.getUserInfo(loader.view).followId = result.followId;
        }
    }
}
