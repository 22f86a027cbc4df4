/*
 * Opens the action of type 200009 for the clicked avatar's user, passing the uid as an hpUid
 * parameter. The adapter supplies the page view, and through it the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class AvatarClickListener implements View.OnClickListener {
    private UserPic item;
    private AvatarAdapter adapter;

    AvatarClickListener(AvatarAdapter avatarAdapter, UserPic userPic) {
        this.adapter = avatarAdapter;
        this.item = userPic;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        // With uid 42 the parameter becomes "&hpUid=42", with the leading ampersand included in
        // the string.
        actionItem.actionParam = "&hpUid=" + this.item.uid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.pageView), actionItem, null);
    }
}
