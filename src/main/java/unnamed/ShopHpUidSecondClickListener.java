/*
 * Opens a user page for the shop's ownerId by launching a type 200009 action. Its parameter is
 * &hpUid= followed by that id, as in the userId variant.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopHpUidSecondClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopHpUidSecondClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200009;
		action.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.detailView).shop.ownerId);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), action, null);
	}
}
