/*
 * Handles taps on a list dialog built from a LoadResult. An index inside the action list launches
 * that action. The slot right after the actions, when more pages exist, shows the loading dialog
 * and starts the view's load-more task on a new thread. The final entry of the text array finishes
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public ActionDialogClickListener(ActionView actionView1, LoadResult loadResult, CharSequence texts[]) {
        actionView = actionView1;
        data = loadResult;
        items = texts;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Indices below actions.size() map one-to-one onto actions, so i=0 launches the first
        // action with no extra.
        if(i < data.actions.size())
        {
            ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem)data.actions.get(i), null);
            return;
        }
        // This slot is the load-more entry only while isLast is false; when isLast is true the
        // index falls through to the last-entry check below.
        if(i == data.actions.size() && !data.isLast)
        {
            ActionView.getLoadingDialog(actionView).show();
            (new Thread(ActionView.getLoadMoreTask(actionView))).start();
            return;
        }
        if(i == items.length - 1)
            ActionView.getActivity(actionView).finish();
    }

    private ActionView actionView;
    private LoadResult data;
    private CharSequence items[];
}
