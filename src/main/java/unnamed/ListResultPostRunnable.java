/*
 * Runs on the UI thread after a list load whose status failed. It shows the error through the
 * view, then replaces the list's adapter with a one-row list holding the status message.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListResultPostRunnable implements Runnable {
    ListResultPostRunnable(ListLoadRunnable outer, LoadResult result, String text) {
        this.outer = outer;
        this.result = result;
        this.text = text;
    }

    public final void run() {
        outer.view.showError(result);
        // The single row maps key "text" to list_message_text, so the message becomes the only row
        // and earlier rows leave the list.
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", text);
        rows.add(row);
        SimpleListAdapter adapter = new SimpleListAdapter(CListFullView.getActivity(outer.view), rows, R.layout.list_message_item, new String[] {
            "text"
        }, new int[] {
            R.id.list_message_text
        });
        CListFullView.getListView(outer.view).setAdapter(adapter);
    }

    private ListLoadRunnable outer;
    private LoadResult result;
    private String text;
}
