package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

/**
 * Shows the status message carried by itemHolder through the detail view's message helper.
 */
final class ShopDetailRefresher implements Runnable {

	private ShopDetailHolder detailHolder;
	private PublishResult    itemHolder;

	ShopDetailRefresher(ShopDetailHolder detailHolder, PublishResult itemHolder) { 
		this.detailHolder = detailHolder;
		this.itemHolder = itemHolder;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.detailHolder.owner.detailView, WeShopDetailPageView.getActivity(this.detailHolder.owner.detailView), this.itemHolder.status.message);
	}
}
