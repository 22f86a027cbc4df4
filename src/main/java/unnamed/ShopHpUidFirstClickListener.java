/*
 * Opens a user page for the shop's userId by launching an action of type 200009 with that id as
 * hpUid, e.g. id 57 gives the parameter &hpUid=57.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopHpUidFirstClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopHpUidFirstClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200009;
		action.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.detailView).shop.userId);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), action, null);
	}
}
