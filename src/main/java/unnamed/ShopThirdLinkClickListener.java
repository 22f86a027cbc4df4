/*
 * Launches the action of the third link, at index 2. At least three links must exist when the view
 * is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopThirdLinkClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopThirdLinkClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((ShopLinkItem) WeShopDetailPageView.getDetail(this.detailView).links.get(2)).action, null);
	}
}
