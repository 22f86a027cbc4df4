package unnamed;

import android.view.View;

/** A tap on the dimmed area closes the category panel. */
final class PanelToggleClickListener implements View.OnClickListener {
	private final CategoryPanelLayout panel;

	PanelToggleClickListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		panel.collapse();
	}
}
