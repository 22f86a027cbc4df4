package unnamed;

import android.view.View;

/**
 * The category entry (menuType 101): closes the menu back onto the screen's own content.
 */
final class MenuSubClickListener implements View.OnClickListener {
	private final MenuAdapter adapter;

	MenuSubClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
	}
}
