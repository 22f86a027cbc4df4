package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/**
 * Shows the status message carried by result through the detail view's message helper.
 */
final class ShopDetailRefresher implements Runnable {

	private ShopDetailHolder detailHolder;
	private PublishResult    result;

	ShopDetailRefresher(ShopDetailHolder detailHolder, PublishResult result) { 
		this.detailHolder = detailHolder;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.detailHolder.owner.detailView, WeShopDetailPageView.getActivity(this.detailHolder.owner.detailView), this.result.status.message);
	}
}
