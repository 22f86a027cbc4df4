/*
 * Launches the action of the first link in the shop detail shown by the page view. The link list
 * must hold at least one entry when the view is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopFirstLinkClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopFirstLinkClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((ShopLinkItem) WeShopDetailPageView.getDetail(this.detailView).links.get(0)).action, null);
	}
}
