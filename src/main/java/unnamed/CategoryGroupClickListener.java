/*
 * Reacts to taps on a category group in the panel's expandable list. A group with no children acts
 * as a leaf: it clears the search, collapses the panel and loads goods for that group's id, just
 * as a child tap does.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.ralrotra.client3473680.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private ArrayList groups;
	private CategoryPanelLayout panel;

	CategoryGroupClickListener(CategoryPanelLayout panel, ArrayList groups) {
		this.panel = panel;
		this.groups = groups;
	}

	public final boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
		CategoryGroup categoryGroup = (CategoryGroup) this.groups.get(groupPosition);
		if (categoryGroup.children.size() == 0) {
			WeShopShopHomeView.getSearchInput(this.panel.homeView).setText("");
			this.panel.collapse();
			WeShopShopHomeView.setCategoryId(this.panel.homeView, categoryGroup.id);
			WeShopShopHomeView.setKeyword(this.panel.homeView, "");
			this.panel.homeView.loadGoods(WeShopShopHomeView.getShopId(this.panel.homeView), "", "");
		}
		// The check runs before the list toggles the group, so an expanded group gets the
		// collapsed arrow it is about to need.
		if (this.panel.listView.isGroupExpanded(groupPosition)) {
			((ImageView) view.findViewById(R.id.category_group_arrow)).setImageResource(R.drawable.category_arrow_collapsed);
		} else {
			((ImageView) view.findViewById(R.id.category_group_arrow)).setImageResource(R.drawable.category_arrow_expanded);
		}
		// Returning false lets the ExpandableListView do its own expand or collapse after this.
		return false;
	}
}
