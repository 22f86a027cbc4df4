/*
 * Loads one page of 20 comments off the UI thread and records the result on the list view. On
 * success it stores the page number and page count, sets the last-page flag and calls
 * showComments. An unsuccessful status posts the server message instead, and an exception clears
 * loading and posts the error.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

public final class CommentListLoader implements Runnable {

	final WeShopCommentListView listView;

	public CommentListLoader(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.setLoading(this.listView, true);
		try {
			if (WeShopCommentListView.getAction(this.listView).type == 222) {
				WeShopCommentListView.setCommentPage(this.listView, ApiClient.fetchComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getAction(this.listView).actionParam, WeShopCommentListView.getPage(this.listView), 20));
			} 
			else {
				WeShopCommentListView.setCommentPage(this.listView, ApiClient.fetchComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getAction(this.listView).actionParam, WeShopCommentListView.getPage(this.listView), 20));
			}
			if (!WeShopCommentListView.getCommentPage(this.listView).status.success) {
				WeShopCommentListView.getUiHandler(this.listView).post(new CommentListPageUpdater(this));
			} 
			else {
				WeShopCommentListView.setPage(this.listView, WeShopCommentListView.getCommentPage(this.listView).paging.page);
				WeShopCommentListView.setPageCount(this.listView, WeShopCommentListView.getCommentPage(this.listView).paging.pageCount);
				// The page is the last one when the server's page equals its page count, e.g. page
				// 3 of 3, while page 2 of 3 leaves more to load.
				if (WeShopCommentListView.getPage(this.listView) == WeShopCommentListView.getPageCount(this.listView)) {
					WeShopCommentListView.getListView(this.listView).isLastPage = true;
				} 
				else {
					WeShopCommentListView.getListView(this.listView).isLastPage = false;
				}
				WeShopCommentListView.showComments(this.listView);
			}
		} catch (Exception e) {
			// Loading is reset here, while on the success path it stays set until the appender
			// clears it.
			WeShopCommentListView.setLoading(this.listView, false);
			WeShopCommentListView.getUiHandler(this.listView).post(new CommentListErrorNotifier(this, e));
		}
	}
}
