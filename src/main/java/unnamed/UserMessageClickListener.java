/*
 * Finish-page click handler that runs ChatTask with an ActionItem of type 240 whose parameter
 * names the target user.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopFinishView;

public final class UserMessageClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    private long userId;
    
    public UserMessageClickListener(WeShopFinishView view, long userId) {
        this.view = view;
        this.userId = userId;
    }
    
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.type = 240;
        // The parameter starts with an ampersand; user id 42 gives &toUID=42.
        action.actionParam = "&toUID=" + userId;
        new ChatTask(WeShopFinishView.getActivity(view), action, 0, null, null, null).execute();
    }
}
