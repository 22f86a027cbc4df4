package unnamed;

import android.view.View;

import cn.ralrotra.client3473680.view.BaseMenuBar;

/**
 * A tap on a menu entry closes the menu and runs the entry's action.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private final MenuAdapter adapter;
	private final ActionItem item;

	MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		if (BaseMenuBar.isShown(adapter.menuBar)) {
			adapter.menuBar.toggle();
		}
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
