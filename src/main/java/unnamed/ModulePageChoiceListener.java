/*
 * Maps a tap in a choice list to an action. Indexes below the action count launch that action, and
 * the index just past them starts another load on a new thread when more pages remain. With 3
 * actions, taps 0 to 2 launch actions, tap 3 loads more unless the result is the last, and any
 * other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3473680.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener
{
    public ModulePageChoiceListener(ModulePageView modulePageView,
        LoadResult result,
        Context context,
        CharSequence[] items)
    {
        this.modulePageView = modulePageView;
        this.result = result;
        this.context = context;
        this.items = items;
    }
    
    private ModulePageView modulePageView = null;
    private LoadResult result = null;
    private Context context = null;
    private CharSequence[] items = null;

    @Override
    public final void onClick(DialogInterface dialog,
        int which)
    {
        if(which < result.actions.size())
        {
            ActionLauncher.launch(context, result.actions.get(which), null);
        }
        else if(which == result.actions.size() && !result.isLast)
        {
            new Thread(ModulePageView.getLoadTask(modulePageView)).start();
        }
    }
}
