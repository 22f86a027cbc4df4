/*
 * Does the same as the first login listener: it launches the shop's action only when the login
 * check on the page's activity passes, and otherwise launches nothing here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopLoginSecondClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopLoginSecondClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		if (BitmapUtils.checkLogin((Context) WeShopDetailPageView.getActivity(this.detailView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).shop.action, null);
		}
	}
}
