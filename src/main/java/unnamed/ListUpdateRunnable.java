/*
 * Merges a loaded page into a CListFullView on the UI thread. It clears the stored items and
 * entries on a refresh, then appends the result's items or, failing that, its entries. It then
 * either updates the existing adapter or installs a new one. It ends by finishing the refresh and
 * clearing the loading flag, which lets the scroll listeners start the next page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.CListFullView;

import java.util.Iterator;

public final class ListUpdateRunnable implements Runnable {
    public ListUpdateRunnable(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void run() {
        // The loading footer is hidden first.
        CListFullView.getFooterView(view).setVisibility(View.GONE);
        // A refresh restarts from empty lists, so page 1 data replaces the old rows instead of
        // following them.
        if (CListFullView.isRefreshing(view)) {
            CListFullView.getItems(view).clear();
            CListFullView.getEntries(view).clear();
        } else {
            // Single-page list ending in a LastListItem: the adapter is pointed at the current items
            // before new data arrives.
            if (CListFullView.getItems(view).size() > 0 && (CListFullView.getItems(view).get(CListFullView.getItems(view).size() - 1) instanceof LastListItem) && CListFullView.getPageCount(view) == 1) {
                ListItemAdapter adapter = (ListItemAdapter) CListFullView.getListView(view).getAdapter();
                adapter.items = CListFullView.getItems(view);
                adapter.notifyDataSetChanged();
            }
            // Same point-and-notify step as above, applied to page entries that end in a
            // LastPageEntry.
            if (CListFullView.getEntries(view).size() > 0 && (CListFullView.getEntries(view).get(CListFullView.getEntries(view).size() - 1) instanceof LastPageEntry) && CListFullView.getPageCount(view) == 1) {
                PageAdapter adapter = (PageAdapter) CListFullView.getListView(view).getAdapter();
                adapter.entries = CListFullView.getEntries(view);
                adapter.notifyDataSetChanged();
            }
        }
        // Items take priority: entries are used only when the result has no items, and a result
        // with neither just ends the refresh.
        if (CListFullView.getResult(view).items.size() > 0) {
            Iterator iterator = CListFullView.getResult(view).items.iterator();
            while (iterator.hasNext()) {
                ListItem item = (ListItem) iterator.next();
                CListFullView.getItems(view).add(item);
            }
            // Past page 1 the existing adapter is reused and notified instead of being replaced.
            // For example, page 2 appends 20 rows to 20 and the adapter then shows 40.
            if(CListFullView.getPage(view) > 1) {
                // If the installed adapter is of another type, such as the message list set after
                // an error, the cast throws and is ignored; the appended rows wait for a later
                // adapter.
                try {
                    ListItemAdapter adapter = (ListItemAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getItems(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 gets a fresh adapter over the view's shared items list, so later appends
                // to that list reach it by reference.
                CListFullView.getListView(view).setAdapter(new ListItemAdapter(view, CListFullView.getActivity(view), CListFullView.getPageItem(view), CListFullView.getItems(view)));
            }
        } else if (CListFullView.getResult(view).entries.size() > 0) {
            Iterator iterator1 = CListFullView.getResult(view).entries.iterator();
            while (iterator1.hasNext()) {
                PageEntry entry = (PageEntry) iterator1.next();
                CListFullView.getEntries(view).add(entry);
            }
            if(CListFullView.getPage(view) > 1){
                try {
                    PageAdapter adapter = (PageAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.entries = CListFullView.getEntries(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(view).setAdapter(new PageAdapter(view, CListFullView.getActivity(view), CListFullView.getPageItem(view), CListFullView.getEntries(view)));
            }
        }
        // Both flags are cleared only after the adapter work, so a scroll during the merge cannot
        // start an overlapping load.
        CListFullView.finishRefresh(view);
        CListFullView.setLoading(view, false);
    }

    private CListFullView view;
}
