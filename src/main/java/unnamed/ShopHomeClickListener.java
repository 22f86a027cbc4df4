/*
 * Handles taps on the shop home. The category button toggles the category panel, and any other
 * clicked view runs a search with the trimmed search text. A tap on a goods row launches that
 * row's ActionItem from the host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.Timer;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopShopHomeView;

/** The shop home's category button, search button and goods rows. */
public final class ShopHomeClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	private final WeShopShopHomeView view;

	public ShopHomeClickListener(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		CategoryPanelLayout panel = WeShopShopHomeView.getPanel(view);
		// Every other view id is treated as the search button.
		if (v.getId() == R.id.shop_home_category) {
			if (panel.expanded) {
				panel.collapse();
			} else {
				panel.expand();
			}
			return;
		}
		String keyword = WeShopShopHomeView.getSearchInput(view).getText().toString().trim();
		if (keyword.length() == 0) {
			// An empty search puts the cursor in the field and brings up the keyboard.
			WeShopShopHomeView.getSearchInput(view).requestFocus();
			// Opens the keyboard after a 300 ms delay on the thread of a new Timer, which is
			// created on each empty search.
			new Timer().schedule(new ShowKeyboardTask(view), 300);
			return;
		}
		// The search closes the category panel and records the keyword in history.
		panel.collapse();
		WeShopShopHomeView.addHistory(view, keyword);
		// The category is reset to 0 and the keyword stored before loadGoods runs, so the load
		// sees the new values.
		WeShopShopHomeView.setCategoryId(view, 0);
		WeShopShopHomeView.setKeyword(view, keyword);
		view.loadGoods(WeShopShopHomeView.getShopId(view), "", "");
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// The row position is used directly as the index into the view's item list.
		ActionLauncher.launch(WeShopShopHomeView.getHostActivity(view), (ActionItem) WeShopShopHomeView.getItems(view).get(position), null);
	}
}
