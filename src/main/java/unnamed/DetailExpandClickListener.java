/*
 * Handles the detail page's bottom button as a two-step action. The first tap opens the SKU panel
 * with an animation. A later tap launches the purchase action with the chosen SKU and quantity,
 * but only if the user is logged in.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3473680.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public DetailExpandClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A collapsed panel is expanded first; otherwise the buy action is launched
		if (WeShopDetailPageView.isPanelCollapsed(this.view)) {
			WeShopDetailPageView.getSkuPanel(this.view).setVisibility(View.VISIBLE);
			
			// setRotation exists only from API 11, so older devices keep the arrow unrotated.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getArrowView(this.view).setRotation(180F);
			}
			
			ExpandAnimTask animTask = new ExpandAnimTask(this.view);
			// The task receives the panel's height as a non-negative value, with 15 as its second
			// argument.
			animTask.execute(new Integer[] { Math.abs(WeShopDetailPageView.getSkuPanel(this.view).getHeight()), 15 });
		} else {
			if (BitmapUtils.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
				String initUrl = WeShopDetailPageView.getDetail(this.view).actionParam;
				// For example, SKU 3 and quantity 2 append "&SkuID=3&BuyCount=2" to the detail's
				// action parameter.
				initUrl += ("&SkuID=" + WeShopDetailPageView.getSkuId(this.view));
				initUrl += ("&BuyCount=" + WeShopDetailPageView.getQuantityPicker(this.view).getValue());
				
				ActionItem actionItem = new ActionItem();
				actionItem.type = 230;
				actionItem.actionParam = initUrl;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
			}			
		}
	}
}
