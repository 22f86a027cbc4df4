/*
 * Click handler that runs the first action of a stored ActionResponse through
 * ActionView.runAction, passing the view's activity and the extra taken from the ActionView's
 * current response.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
    public ActionItemClickListener(ActionView actionView1, ActionResponse response)
    {
        actionView = actionView1;
        pageData = response;
    }

    @Override
    public final void onClick(View v) {
        ActionView.runAction(actionView, ActionView.getActivity(actionView), (ActionItem)pageData.actions.get(0), ActionView.getResponse(actionView).extra);
    }

    private ActionResponse pageData;
    private ActionView actionView;
}
