package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopShopHomeView;

/** The "all categories" header: closes the panel and loads all the shop's goods. */
final class PanelHeaderClickListener implements View.OnClickListener {
	private final CategoryPanelLayout panel;

	PanelHeaderClickListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		panel.collapse();
		WeShopShopHomeView.getSearchInput(panel.homeView).setText("");
		WeShopShopHomeView.setCategoryId(panel.homeView, 0);
		WeShopShopHomeView.setKeyword(panel.homeView, "");
		panel.homeView.loadGoods(WeShopShopHomeView.getShopId(panel.homeView), "", "");
	}
}
