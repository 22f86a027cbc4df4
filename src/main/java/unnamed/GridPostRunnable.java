/*
 * Runs on the grid's handler after a load whose status reports failure, and shows that status
 * through the grid's showInfo on the grid's activity.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridPostRunnable implements Runnable
{
    private ActionInfo result;
    private GridLoadRunnable loader;
    private String text;
    
    GridPostRunnable(final GridLoadRunnable loader, final ActionInfo result, final String text)
    {
        this.loader = loader;
        this.result = result;
        this.text = text;
    }
    
    @Override
    public final void run()
    {
        this.loader.gridView.showInfo(CListGridView.getActivity(this.loader.gridView), this.result);
        final ArrayList actions = new ArrayList<>();
        final HashMap map = new HashMap<>();
        map.put("text", this.text);
        actions.add(map);
    }
}
