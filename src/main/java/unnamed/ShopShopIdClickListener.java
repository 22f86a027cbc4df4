/*
 * Opens a shop page by launching an action of type 200010 whose parameter is the detail's shopId,
 * e.g. id 8 gives &shopId=8.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopShopIdClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopShopIdClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200010;
		action.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(this.detailView).shop.shopId);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), action, null);
	}
}
