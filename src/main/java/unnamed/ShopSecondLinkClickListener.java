/*
 * Launches the action of the second link in the shop detail. The link list must hold at least two
 * entries when the view is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopSecondLinkClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopSecondLinkClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((ShopLinkItem) WeShopDetailPageView.getDetail(this.detailView).links.get(1)).action, null);
	}
}
