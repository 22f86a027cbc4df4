/*
 * Opens the detail's pictures in a new BaseActivity. It passes the picture list under the Pictures
 * extra and an action of type 200002 under ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class ShopPicturesClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	public ShopPicturesClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopDetailPageView.getActivity(this.detailView), BaseActivity.class);
		i.putExtra("Pictures", WeShopDetailPageView.getDetail(this.detailView).pictures);
		ActionItem a = new ActionItem();
		a.type = 200002;
		// The action carries only its type, with no parameter set.
		i.putExtra("ActionItem", a);
		WeShopDetailPageView.getActivity(this.detailView).startActivity(i);
	}
}
