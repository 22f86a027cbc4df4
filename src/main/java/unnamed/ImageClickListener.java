/*
 * Handles a tap on a page-entry tile by reloading the grid on a new thread, with that entry's page
 * id as the category, starting again at page one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListGridView;

final class ImageClickListener implements View.OnClickListener
{
    private PageEntryGridAdapter adapter;
    private PageEntry item;
    
    ImageClickListener(final PageEntryGridAdapter adapter, final PageEntry item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view)
    {
        // Reload the grid from the first page of the tapped entry
        CListGridView.setPage(this.adapter.gridView, 1);
        CListGridView.getParams(this.adapter.gridView).categoryId = this.item.pageId;
        CListGridView.setBusy(this.adapter.gridView, true);
        // The dialog is shown before the load thread starts, because the refresher and the error
        // path dismiss it when the load ends.
        CListGridView.getProgressDialog(this.adapter.gridView).show();
        new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
    }
}
