/*
 * Background task that marks the CListFullView as loading and fetches one page of its list. It
 * hands the outcome to the UI thread: a failed status goes to ListResultPostRunnable, success goes
 * to postResult, and an exception goes to ErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3473680.view.CListFullView;

public final class ListLoadRunnable implements Runnable {
    public ListLoadRunnable(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void run() {
        CListFullView.setLoading(view, true);
        try {
            // Only the URL, page number and params vary between views; the empty string and 0 are
            // passed as fixed arguments.
            CListFullView.setResult(view, ApiClient.loadList(CListFullView.getActivity(view), CListFullView.getUrl(view), "", CListFullView.getPage(view), 0, CListFullView.getParams(view)));
            CListFullView.setFirstLoad(view, false);
            if (!CListFullView.getResult(view).status.success) {
                LoadResult loadResult = CListFullView.getResult(view).status;
                String text = CListFullView.getResult(view).status.message;
                CListFullView.getHandler(view).post(new ListResultPostRunnable(this, loadResult, text));
            } else {
                CListFullView.postResult(view);
            }
        } catch (Exception e) {
            // Loading is reset before the error is posted, so a later scroll to the end can start
            // a new request.
            CListFullView.setLoading(view, false);
            CListFullView.getHandler(view).post(new ErrorRunnable(this, e));
        }
    }

    final CListFullView view;
}
