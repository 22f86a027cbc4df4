package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/**
 * Shows the status message carried by result through the detail view's message helper.
 */
final class CommentPostErrorRunnable implements Runnable {

	private CommentPostTask detailHolder;
	private PublishResult    result;

	CommentPostErrorRunnable(CommentPostTask detailHolder, PublishResult result) { 
		this.detailHolder = detailHolder;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.detailHolder.owner.detailView, WeShopDetailPageView.getActivity(this.detailHolder.owner.detailView), this.result.status.message);
	}
}
