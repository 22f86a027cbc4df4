/*
 * Shows the failure message from a comment deletion on the detail page. CommentDeleteRunnable
 * posts it to the view's UI handler only when the server reports failure.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

final class CommentDeleteMessageRunnable implements Runnable {

	private CommentDeleteRunnable parent;
	private LoadResult result;

	CommentDeleteMessageRunnable(CommentDeleteRunnable parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}
	
    @Override
    public final void run() {
    	WeShopDetailPageView.showMessage(this.parent.click.adapter.detailView, WeShopDetailPageView.getActivity(this.parent.click.adapter.detailView), this.result.message);
    }
}
