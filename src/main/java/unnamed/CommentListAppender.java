package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Appends the stored page's items to the accumulated comments, then binds or refreshes the
 * adapter.
 */
public final class CommentListAppender implements Runnable {

	private WeShopCommentListView listView;

	public CommentListAppender(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// On refresh the old rows are dropped first, so the new page replaces them rather than
		// adding to them.
		if (WeShopCommentListView.isRefreshing(this.listView)) {
			WeShopCommentListView.getComments(this.listView).clear();
		}
		// An empty later page adds nothing and leaves the adapter alone; page 1 builds it even when
		// empty, so a first comment has a list to go into. Loading is still cleared below.
		if (WeShopCommentListView.getCommentPage(this.listView).items.size() > 0 || WeShopCommentListView.getPage(this.listView) == 1) {
			for (CommentItem c : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(this.listView).items) {
				WeShopCommentListView.getComments(this.listView).add(c);
			}
			// later pages only refresh the existing adapter
			if (WeShopCommentListView.getPage(this.listView) > 1) {
				WeShopCommentListView.getCommentAdapter(this.listView).notifyDataSetChanged();
			} 
			else {
				// Page 1 builds an adapter over the shared comments list, so later pages only need
				// notifyDataSetChanged.
				WeShopCommentListView.setCommentAdapter(this.listView, new CommentListAdapter(this.listView, WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getPageConfig(this.listView), WeShopCommentListView.getComments(this.listView)));
				WeShopCommentListView.getListView(this.listView).setAdapter(WeShopCommentListView.getCommentAdapter(this.listView));
			}
		}
		// Cleared on every path, so the next page can load.
		WeShopCommentListView.setLoading(this.listView, false);
	}
}
