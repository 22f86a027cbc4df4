package unnamed;

import cn.ralrotra.client3473680.view.WeShopCommentListView;

/**
 * Reloads page 1 of item comments, 20 per page, whatever the action type. Exceptions are only
 * printed and leave the list unchanged.
 */
public final class CommentListRefresher implements Runnable {

	private WeShopCommentListView listView;

	public CommentListRefresher(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		try {
			CommentPage commentPage;
			commentPage = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getAction(this.listView).actionParam, 1, 20);
			if (commentPage.status.success) {
				// Accumulated comments are dropped on the UI handler before the new page is shown, so
				// showComments starts from an empty list.
				WeShopCommentListView.getUiHandler(this.listView).post(new Runnable() {
					public void run() {
						WeShopCommentListView.getComments(listView).clear();
					}
				});
				WeShopCommentListView.setCommentPage(this.listView, commentPage);
				WeShopCommentListView.showComments(this.listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
