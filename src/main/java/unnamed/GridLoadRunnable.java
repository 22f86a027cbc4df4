/*
 * Fetches one page for the grid on the thread that runs it, stores the reply as the grid's load
 * result, and then either finishes the load or posts to the grid's handler. A failed status posts
 * that status and its message. An exception dismisses the progress dialog, clears loading and
 * posts the error dialog.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListGridView;

public final class GridLoadRunnable implements Runnable
{
    final CListGridView gridView;
    
    public GridLoadRunnable(CListGridView gridView)
    {
        this.gridView = gridView;
    }
    
    @Override
    public final void run()
    {
        // Loading is set before the request, and this code clears it only when the request throws.
        CListGridView.setLoading(this.gridView, true);
        try
        {
            CListGridView.setResult(this.gridView, ApiClient.loadPage(CListGridView.getActivity(this.gridView), CListGridView.getParams(this.gridView), "", CListGridView.getPage(this.gridView), 0, CListGridView.getFilter(this.gridView)));            
            CListGridView.setRequesting(this.gridView, false);
            if (CListGridView.getLoadResult(this.gridView).status.success)
            {
                CListGridView.finishLoad(this.gridView);
            }
            else
            {
                final ActionInfo info = CListGridView.getLoadResult(this.gridView).status;
                String message = CListGridView.getLoadResult(this.gridView).status.message;
                CListGridView.getHandler(this.gridView).post(new GridPostRunnable(this, info, message));
            }
        }
        catch (Exception e)
        {
            CListGridView.getProgressDialog(this.gridView).dismiss();
            CListGridView.setLoading(this.gridView, false);
            CListGridView.getHandler(this.gridView).post(new LoadErrorDialogRunnable(this, e));
        }
    }
}
