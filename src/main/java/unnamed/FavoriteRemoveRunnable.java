/*
 * Runs on a worker thread and sends the shop item's id through ApiClient.addFavorite.
 */
package unnamed;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class FavoriteRemoveRunnable implements Runnable {

	final WeShopDetailPageView detailView;

	public FavoriteRemoveRunnable(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		try {
			DetailResult result = ApiClient.addFavorite(this.detailView.getContext(), WeShopDetailPageView.getDetail(this.detailView).shop.item.itemId);

			// Only a successful status posts FavoriteToastRunnable with the result to the UI
			// thread. A failure, or an exception that is only printed, leaves the view unchanged.
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(this.detailView).post(new FavoriteToastRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
