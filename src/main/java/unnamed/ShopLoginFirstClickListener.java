/*
 * Launches the shop's own action from the detail page, but only after the login check on the
 * page's activity passes. When the check fails, nothing is launched here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopLoginFirstClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopLoginFirstClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		if (BitmapUtils.checkLogin((Context) WeShopDetailPageView.getActivity(this.detailView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).shop.action, null);
		}
	}
}
