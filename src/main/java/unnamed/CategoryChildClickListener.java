/*
 * Handles a tap on a category child row by collapsing the panel, clearing the search box and
 * keyword, making this item's id the home view's category, and reloading the shop's goods.
 * CategoryListAdapter creates one listener for each row it binds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.WeShopShopHomeView;

final class CategoryChildClickListener implements View.OnClickListener {
	private CategoryListAdapter adapter;
	private CategoryItem item;

	CategoryChildClickListener(CategoryListAdapter categoryListAdapter, CategoryItem categoryItem) {
		this.adapter = categoryListAdapter;
		this.item = categoryItem;
	}

	public final void onClick(View view) {
		this.adapter.panel.collapse();
		WeShopShopHomeView.getSearchInput(this.adapter.panel.homeView).setText("");
		WeShopShopHomeView.setCategoryId(this.adapter.panel.homeView, this.item.id);
		WeShopShopHomeView.setKeyword(this.adapter.panel.homeView, "");
		this.adapter.panel.homeView.loadGoods(WeShopShopHomeView.getShopId(this.adapter.panel.homeView), "", "");
	}
}
